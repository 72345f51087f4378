/*
 * Holds one duration row for PayVipAdapter: label, duration text and price string.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

public class VipTimeMoney {
    private String timeStringVip;
    private String timeNumVip;
    /**
     * The price is kept as the server's string. PayVipActivity parses it with Integer.parseInt
     * only when confirming.
     */
    private String money;

    public String getTimeStringVip() {
        return timeStringVip;
    }

    public void setTimeStringVip(String timeStringVip) {
        this.timeStringVip = timeStringVip;
    }

    public String getTimeNumVip() {
        return timeNumVip;
    }

    public void setTimeNumVip(String timeNumVip) {
        this.timeNumVip = timeNumVip;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }
}
