/*
 * Lets the user write a subject and a body and send them as a plain-text email through
 * SendMailUtil to a fixed recipient. onCreate first stores the sender account, host and port
 * through ShareUtils under fixed keys. Both public methods take a View, which is the signature
 * android:onClick handlers in a layout need.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.SendMailUtil;
import gjhl.com.myapplication.ui.common.ShareUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class SendEmailActivity extends BaseActivity {
    private EditText sendtitle, sendcontent;
    private TextView tvBarTitle;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SendEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sendemail);
        tvFinish();
        setBarColorBlack();
        sendtitle = (EditText) findViewById(R.id.sendtitle);
        sendcontent = (EditText) findViewById(R.id.sendcontent);
        tvBarTitle = (TextView) findViewById(R.id.tvBarTitle);
        tvBarTitle.setText("发送邮件");

        // 邮件发送协议：SMTP
        // 纯文本的邮件服务器地址和端口（端口一般都是25）
        // SSL安全加密的邮件服务器地址和端口，（端口一般是465或者995）
        ShareUtils.putString(this, "FROM_ADD", "sender@mail.example");
        ShareUtils.putString(this, "FROM_PSW", "YOUR_SMTP_AUTH_CODE");// 邮箱授权秘钥
        ShareUtils.putString(this, "HOST", "smtp.qq.com");// 配置服务器地址
        ShareUtils.putString(this, "PORT", "465");// 配置端口
    }

    /**
     * 发送普通文本邮件接口
     */
    public void senTextMail(View view) {
        // trim makes a subject of only spaces count as empty, but the text actually sent below is
        // the untrimmed field content.
        if (sendtitle.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请填写邮件主题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (sendcontent.getText().toString().trim().equals("")) {
            Toast.makeText(this, "请填写邮件内容", Toast.LENGTH_SHORT).show();
            return;
        }
        SendMailUtil.send("recipient@mail.example", sendtitle.getText().toString(), sendcontent.getText().toString());
        // The toast and the clearing of the fields follow the send call directly; no result is
        // checked here.
        Toast.makeText(this, "邮件已发送", Toast.LENGTH_SHORT).show();
        sendtitle.setText("");
        sendcontent.setText("");
    }

    /**
     * 带附件邮件接口：写入附件文件后提示已发送
     */
    public void sendFileMail(View view) {
        OutputStream os = null;
        // Writes the bytes of "hello world" to the file at this path. An error while opening or
        // writing prints a stack trace and returns before the toast.
        File file = new File("这里填写要添加附件的本地文件的路径地址");
        try {
            os = new FileOutputStream(file);
            os.write("hello world".getBytes());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // The stream is closed in finally whether or not the write succeeded, and any
            // exception from close is ignored.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        // Reached only when the file was opened and written without an exception.
        Toast.makeText(this, "邮件已发送", Toast.LENGTH_SHORT).show();
    }

}
