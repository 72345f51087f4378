package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.util.Log;

import gjhl.com.myapplication.MyApplication;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * Sends a text mail, with the subject and body given, over SMTP (JavaMail) with the account
 * SendEmailActivity stores through ShareUtils: FROM_ADD, FROM_PSW (the SMTP auth code), HOST and
 * PORT. Port 465 (or 994) uses SSL.
 */
public class SendMailUtil {
    private static final String TAG = "SendMailUtil";

    /**
     * Sends on a worker thread, since network use is not allowed on the main thread; returns at
     * once. Failures (no network, refused login) are only logged.
     */
    public static void send(final String toAddress, final String subject, final String content) {
        Context context = MyApplication.getInstance().getContext();
        final String from = ShareUtils.getString(context, "FROM_ADD", "");
        final String password = ShareUtils.getString(context, "FROM_PSW", "");
        final String host = ShareUtils.getString(context, "HOST", "");
        final String port = ShareUtils.getString(context, "PORT", "25");
        new Thread(() -> {
            try {
                sendNow(from, password, host, port, toAddress, subject, content);
                Log.i(TAG, "sent to " + toAddress);
            } catch (MessagingException e) {
                Log.e(TAG, "send failed: " + e);
            }
        }, TAG).start();
    }

    private static void sendNow(String from, String password, String host, String port, String to, String subject, String content) throws MessagingException {
        Properties props = new Properties();
        props.put("mail.transport.protocol", "smtp");
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", port);
        props.put("mail.smtp.auth", "true");
        props.put("mail.smtp.connectiontimeout", "15000");
        props.put("mail.smtp.timeout", "15000");
        if ("465".equals(port) || "994".equals(port)) {
            props.put("mail.smtp.ssl.enable", "true");
        } else {
            props.put("mail.smtp.starttls.enable", "true");
        }
        Session session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(from, password);
            }
        });
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject(subject, "UTF-8");
        message.setText(content, "UTF-8");
        message.setSentDate(new Date());
        Transport.send(message);
    }
}
