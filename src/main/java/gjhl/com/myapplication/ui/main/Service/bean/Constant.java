package gjhl.com.myapplication.ui.main.Service.bean;

/**
 * Message item types: sending kinds are odd and receiving kinds even; the values must stay
 * distinct.
 */
public class Constant {

    public static final int SendOutText = 1;
    public static final int SendOutImage = 2;
    public static final int ReceiveText = 3;
    public static final int ReceiveImage = 4;
    public static final int SendOutVoice = 5;
    public static final int ReceiveVoice = 6;
    public static final int SendOutPlayer = 7;
    public static final int ReceivePlayer = 8;
}
