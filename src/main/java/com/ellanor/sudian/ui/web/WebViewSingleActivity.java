/*
 * Shows one of two agreement texts from the app assets, chosen by the "url" extra. A url
 * containing "privacy-protocol.html" loads 隐私政策.html under the privacy title, and any other url
 * loads 服务协议.html. The file is read as UTF-8 and shown through Html.fromHtml in a TextView, not a
 * WebView, and the back view closes the activity.
 */
package com.ellanor.sudian.ui.web;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.ellanor.sudian.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class WebViewSingleActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_single);
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();
    }


    /**
     * Reads the whole asset into memory before setting the text, so the content appears in one
     * step.
     */
    private void initWebView() {
        // 获取传递过来的 URL
        String url = getIntent().getStringExtra("url");
        String fileName = "";
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvContent = findViewById(R.id.tv_content);

        // 根据链接选择本地assets中的协议文件
        if (url.contains("privacy-protocol.html")) {
            tvTitle.setText("隐私政策");
            fileName = "隐私政策.html";
        } else {
            tvTitle.setText("服务协议");
            fileName = "服务协议.html";
        }
        try {
        InputStream inputStream = getResources().getAssets().open(fileName);
        BufferedReader br = new BufferedReader(new InputStreamReader(inputStream,"UTF-8"));
        String line;
        StringBuilder stringBuilder = new StringBuilder();
        // readLine drops the line breaks and the lines are joined with no separator, so the layout
        // comes only from the HTML tags.
        while ((line = br.readLine()) != null){
            stringBuilder.append(line);
        }
        // Html.fromHtml turns basic tags into styled text and does not run scripts.
        tvContent.setText(Html.fromHtml(stringBuilder.toString()));
        inputStream.close();
        br.close();
        }catch (IOException e) {
            e.printStackTrace();
        }
    }


}
