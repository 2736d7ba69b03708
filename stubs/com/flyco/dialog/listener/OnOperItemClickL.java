// Stand-in for the item listener of FlycoDialog (com.flyco.dialog.listener), which no registry here
// serves. Written from its callers in this app.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

/** Told which item of an ActionSheetDialog was tapped. */
public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
