/*
 * Test screen for encrypting and decrypting typed text with Test_1. A checkbox picks one of three
 * key byte arrays: public, secret or shared. Jiami draws a fresh random IV the length of the
 * static iv and keeps both the cipher text and that IV. Jiemi reuses the kept IV, or the static iv
 * before any encryption, and shows the result. A native library is loaded when the class loads.
 */
package com.cr.nxjyz_android.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.cr.nxjyz_android.R;
import com.cr.wlibrary.utils.Test_1;

import java.security.SecureRandom;
import java.sql.DriverManager;

public class TestActivity extends AppCompatActivity {

    EditText et_display_private_key;
    EditText et_display_public_key;
    EditText et_display_share_key;
    EditText et_msg;
    EditText et_jiemi_msg;

    CheckBox cb_public_jia;
    CheckBox cb_private_jia;
    CheckBox cb_share_jia;
    CheckBox cb_public_jie;
    CheckBox cb_private_jie;
    CheckBox cb_share_jie;

    /**
     * Keys handed to Test_1; the first checked box, in the order public, secret, shared, decides
     * which one is used.
     */
    private byte[] client_secret_key;
    private byte[] client_public_key;
    private byte[] client_shared_secret;

    /**
     * Its byte length under the default charset sets each random IV's size (UTF-8 gives 15 bytes
     * for these five characters), and Jiemi uses it as the IV when nothing has been encrypted yet.
     */
    public static byte[] iv = new String("星际云相册").getBytes();

    private String cipherText;
    private byte[] cipherIv;
    private SecureRandom random;

    static {
        try {
            // A link error is swallowed so the screen still opens when the library is absent.
            System.loadLibrary("ecdhcurve25519");
        } catch (UnsatisfiedLinkError e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);

        initView();
        // Created after the views and before any Jiami call, which depends on it for IVs.
        random = new SecureRandom();

    }

    private void initView() {
        et_display_private_key = findViewById(R.id.et_display_private_key);
        et_display_public_key = findViewById(R.id.et_display_public_key);
        et_display_share_key = findViewById(R.id.et_display_share_key);
        et_msg = findViewById(R.id.et_msg);
        et_jiemi_msg = findViewById(R.id.et_jiemi_msg);

        cb_public_jia = findViewById(R.id.cb_public_jia);
        cb_private_jia = findViewById(R.id.cb_private_jia);
        cb_share_jia = findViewById(R.id.cb_share_jia);
        cb_public_jie = findViewById(R.id.cb_public_jie);
        cb_private_jie = findViewById(R.id.cb_private_jie);
        cb_share_jie = findViewById(R.id.cb_share_jie);
    }

    public void generatePrivateKey(View view) {
    }

    public void generatePublicKey(View view) {
    }

    public void generateShareKey(View view) {
    }

    public void Jiami(View view) {
        //message为原内容
        String originText = et_msg.getText().toString();
        byte[] messageIv = new byte[iv.length];
        random.nextBytes(messageIv);
        // With no encrypt box checked, cipherText and cipherIv keep their values from the last
        // encryption.
        if (cb_public_jia.isChecked()) {
            cipherText = Test_1.encryptString(client_public_key, originText, messageIv);
            cipherIv = messageIv;
        }else if (cb_private_jia.isChecked()) {
            cipherText = Test_1.encryptString(client_secret_key, originText, messageIv);
            cipherIv = messageIv;
        }else if (cb_share_jia.isChecked()) {
            cipherText = Test_1.encryptString(client_shared_secret, originText, messageIv);
            cipherIv = messageIv;
        }
        DriverManager.println("加密后的内容：" + cipherText);

    }

    public void Jiemi(View view) {

        String jiemi = "";
        // Decryption must use the IV that Jiami paired with cipherText, so the stored one takes
        // priority over the static iv.
        byte[] messageIv = cipherIv != null ? cipherIv : iv;
        // Same checkbox precedence as Jiami; with no decrypt box checked, the result field is set
        // to an empty string.
        if (cb_public_jie.isChecked()) {
            jiemi = Test_1.decryptString(client_public_key, cipherText, messageIv);
        }else if (cb_private_jie.isChecked()) {
            jiemi = Test_1.decryptString(client_secret_key, cipherText, messageIv);
        }else if (cb_share_jie.isChecked()) {
            jiemi = Test_1.decryptString(client_shared_secret, cipherText, messageIv);
        }
        et_jiemi_msg.setText(jiemi);
        DriverManager.println("加密后的内容：" + jiemi);

    }
}
