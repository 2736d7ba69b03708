// Stand-in for NiceSpinner (org.angmarch.views), which no registry here serves in a build for the
// support library. Written from its callers in this app.
package org.angmarch.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the chosen entry of its data source (the first one at first). A tap opens the list; the
 * entry picked is shown and every item-click listener gets its position.
 */
public class NiceSpinner extends TextView {
    private List<?> dataSource = new ArrayList<>();
    private final List<AdapterView.OnItemClickListener> listeners = new ArrayList<>();

    public NiceSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showList();
            }
        });
    }

    public <T> void attachDataSource(List<T> list) {
        dataSource = list;
        setText(list.isEmpty() ? "" : String.valueOf(list.get(0)));
    }

    public void addOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        listeners.add(onItemClickListener);
    }

    private void showList() {
        String[] items = new String[dataSource.size()];
        for (int i = 0; i < items.length; i++) items[i] = String.valueOf(dataSource.get(i));
        new AlertDialog.Builder(getContext()).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setText(String.valueOf(dataSource.get(which)));
                AdapterView<?> list = ((AlertDialog) dialog).getListView();
                for (AdapterView.OnItemClickListener listener : listeners) {
                    listener.onItemClick(list, NiceSpinner.this, which, which);
                }
            }
        }).show();
    }
}
