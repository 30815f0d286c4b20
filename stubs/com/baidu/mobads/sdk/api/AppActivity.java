// Stand-in for the Baidu SDK's AppActivity, which shows a content feed entry (its EXTRA_DATA)
// as a page; here the entry's title and text. Back closes it.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String data = getIntent().getStringExtra("EXTRA_DATA");
        TextView page = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        page.setPadding(padding, padding, padding, padding);
        try {
            JSONObject entry = new JSONObject(data == null ? "{}" : data);
            page.setText(entry.optString("title") + "\n\n" + entry.optString("text"));
        } catch (JSONException e) {
            page.setText(data);
        }
        setContentView(page);
    }
}
