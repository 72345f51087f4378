/*
 * Holds a status int, an info string and one ListsBean object with identity, profile text, social
 * counts, time strings and a set of receive* notification switches. The object is a single
 * profile, not a list. Every member is a plain accessor pair that stores and returns values
 * unchanged, so numbers and switches all stay as Strings and unset fields stay null. A caller
 * reading the profile must null-check getLists first, since it is null until setLists runs.
 */
package gjhl.com.myapplication.http.httpObject;

/** A user's profile and settings. */
public class User {

    /**
     * status defaults to 0 when never set, which callers cannot tell apart from an explicit 0.
     */
    private int status;
    private String info;
    private ListsBean lists;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public ListsBean getLists() {
        return lists;
    }

    public void setLists(ListsBean lists) {
        this.lists = lists;
    }

    public static class ListsBean {

        /**
         * uid is a String, so comparing users means equals on the text, not ==.
         */
        private String uid;
        private String nickname;
        private String face;
        private String mybg;
        private String sex;
        private String sign;
        /**
         * mobile is stored and returned as given, with no format check.
         */
        private String mobile;
        private String hobby;
        private String occupation;
        private String nativeplace;
        private String registlocation;
        /**
         * unionid and qq_unionid are separate fields. The accessors for the second are
         * getQQ_unionid and setQQ_unionid, whose bean-property name QQ_unionid keeps its capitals
         * and so differs from the field qq_unionid.
         */
        private String unionid;
        private String qq_unionid;
        /**
         * fans, follow, praise and total_count are count-like Strings that a caller must parse
         * before showing or adjusting them. For example, Integer.parseInt("41") + 1 gives 42, and
         * String.valueOf(42) is written back. The caller must also handle null or empty text.
         */
        private String fans;
        private String follow;
        private String praise;
        private String total_count;
        /**
         * reg_time and end_time are opaque strings; no date parsing, and no ordering check between
         * the two, happens here.
         */
        private String reg_time;
        private String end_time;
        /**
         * The eight receive* fields are Strings, not booleans, so a settings screen must compare
         * their exact text with equals and write the same text back. A null means the setting was
         * never set on this object.
         */
        private String receivesysinfo;
        private String receivepraise;
        private String receivecomment;
        private String receivefans;
        private String receivenews;
        private String receivenight;
        private String receiveprivate;
        private String receivevideo;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public String getMybg() {
            return mybg;
        }

        public void setMybg(String mybg) {
            this.mybg = mybg;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHobby() {
            return hobby;
        }

        public void setHobby(String hobby) {
            this.hobby = hobby;
        }

        public String getOccupation() {
            return occupation;
        }

        public void setOccupation(String occupation) {
            this.occupation = occupation;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public void setNativeplace(String nativeplace) {
            this.nativeplace = nativeplace;
        }

        public String getRegistlocation() {
            return registlocation;
        }

        public void setRegistlocation(String registlocation) {
            this.registlocation = registlocation;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        public String getQQ_unionid() {
            return qq_unionid;
        }

        public void setQQ_unionid(String qq_unionid) {
            this.qq_unionid = qq_unionid;
        }

        public String getFans() {
            return fans;
        }

        public void setFans(String fans) {
            this.fans = fans;
        }

        public String getFollow() {
            return follow;
        }

        public void setFollow(String follow) {
            this.follow = follow;
        }

        public String getPraise() {
            return praise;
        }

        public void setPraise(String praise) {
            this.praise = praise;
        }

        public String getTotal_count() {
            return total_count;
        }

        public void setTotal_count(String total_count) {
            this.total_count = total_count;
        }

        public String getReg_time() {
            return reg_time;
        }

        public void setReg_time(String reg_time) {
            this.reg_time = reg_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getReceivesysinfo() {
            return receivesysinfo;
        }

        public void setReceivesysinfo(String receivesysinfo) {
            this.receivesysinfo = receivesysinfo;
        }

        public String getReceivepraise() {
            return receivepraise;
        }

        public void setReceivepraise(String receivepraise) {
            this.receivepraise = receivepraise;
        }

        public String getReceivecomment() {
            return receivecomment;
        }

        public void setReceivecomment(String receivecomment) {
            this.receivecomment = receivecomment;
        }

        public String getReceivefans() {
            return receivefans;
        }

        public void setReceivefans(String receivefans) {
            this.receivefans = receivefans;
        }

        public String getReceivenews() {
            return receivenews;
        }

        public void setReceivenews(String receivenews) {
            this.receivenews = receivenews;
        }

        public String getReceivenight() {
            return receivenight;
        }

        public void setReceivenight(String receivenight) {
            this.receivenight = receivenight;
        }

        public String getReceiveprivate() {
            return receiveprivate;
        }

        public void setReceiveprivate(String receiveprivate) {
            this.receiveprivate = receiveprivate;
        }

        public String getReceivevideo() {
            return receivevideo;
        }

        /**
         * Like the other seven switch setters, this accepts any string, including null, without
         * checking it.
         */
        public void setReceivevideo(String receivevideo) {
            this.receivevideo = receivevideo;
        }
    }
}
