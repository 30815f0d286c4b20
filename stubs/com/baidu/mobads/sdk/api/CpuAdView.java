// Stand-in for the Baidu content feed view (CpuAdView): requestData() fills a plain list with
// the channel's entries (content, and an ad after every AD_EVERY of them) and reports impressions,
// clicks and load errors through the listener. A content entry opens AppActivity with the entry
// (type "cpu_h5") in EXTRA_DATA. Loading fails for an empty app id or a channel id <= 0.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

public class CpuAdView extends FrameLayout {

    public interface CpuAdViewInternalStatusListener {
        void onAdImpression(String impressionAdNums);

        void onContentImpression(String impressionContentNums);

        void loadDataError(String message);

        void onAdClick();

        void onContentClick();
    }

    static final int PAGE_SIZE = 12;
    static final int AD_EVERY = 4;

    private final String appId;
    private final int channelId;
    private final CPUWebAdRequestParam param;
    private final CpuAdViewInternalStatusListener listener;
    private final LinearLayout list;

    public CpuAdView(Context context, String appId, int channelId, CPUWebAdRequestParam param,
                     CpuAdViewInternalStatusListener listener) {
        super(context);
        this.appId = appId;
        this.channelId = channelId;
        this.param = param;
        this.listener = listener;
        ScrollView scroll = new ScrollView(context);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        addView(scroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the channel's entries on the main thread's next turn, as the SDK answers asynchronously. */
    public void requestData() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (appId == null || appId.isEmpty()) {
                listener.loadDataError("appsid is empty");
                return;
            }
            if (channelId <= 0) {
                listener.loadDataError("no entries for channel " + channelId);
                return;
            }
            list.removeAllViews();
            int ads = 0;
            // Unlike the Baidu SDK, which loads a channel's content over the network, this stub
            // makes the entries itself with fixed titles: twelve entries, with an ad after entries
            // 4, 8 and 12, so the listener gets "12" content impressions and "3" ad impressions.
            for (int i = 1; i <= PAGE_SIZE; i++) {
                String title = "频道" + channelId + " 资讯 " + i;
                list.addView(row(title, v -> openEntry(title)));
                if (i % AD_EVERY == 0) {
                    ads++;
                    list.addView(row("广告 · 频道" + channelId + " 推广 " + ads, v -> listener.onAdClick()));
                }
            }
            listener.onContentImpression(String.valueOf(PAGE_SIZE));
            listener.onAdImpression(String.valueOf(ads));
        });
    }

    private TextView row(String text, OnClickListener onClick) {
        TextView row = new TextView(getContext());
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(16);
        row.setText(text);
        row.setOnClickListener(onClick);
        return row;
    }

    private void openEntry(String title) {
        listener.onContentClick();
        JSONObject entry = new JSONObject();
        try {
            entry.put("type", "cpu_h5");
            entry.put("channelId", channelId);
            entry.put("title", title);
            entry.put("text", title + "（内容来自频道 " + channelId + "）");
            entry.put("userId", param == null ? null : param.getCustomUserId());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(getContext(), AppActivity.class).putExtra("EXTRA_DATA", entry.toString());
        if (!(getContext() instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        getContext().startActivity(intent);
    }
}
