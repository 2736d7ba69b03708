/*
 * Modal list picker: the constructor inflates the layout and wires the list click, and the
 * chainable setters fill in the title, adapter and callback. These may be set in any order before
 * show, because the click handler reads chooseListener only when an item is clicked.
 */
package com.bradano.common.weiget.popwindow;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bradano.common.R;

/**
 * 单选列表对话框：显示标题和列表，点选一项后回调并关闭
 */
public class SingleChooseDialog extends Dialog {
    private TextView tv_title;
    private ListView listView;
    private AdapterView.OnItemClickListener chooseListener;

    public SingleChooseDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_single_choose);
        tv_title = (TextView) findViewById(R.id.tv_single_choose_title);
        listView = (ListView) findViewById(R.id.lv_single_choose);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dialog is dismissed before the caller's listener runs, so a listener that
                // opens another dialog or screen starts from a closed picker; with no listener
                // set, a click only closes it.
                dismiss();
                if (chooseListener != null) {
                    chooseListener.onItemClick(parent, view, position, id);
                }
            }
        });
    }

    public SingleChooseDialog setTitle(String title) {
        tv_title.setText(title);
        return this;
    }

    public SingleChooseDialog setChooseListener(AdapterView.OnItemClickListener listener) {
        this.chooseListener = listener;
        return this;
    }

    public SingleChooseDialog setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
        return this;
    }
}
