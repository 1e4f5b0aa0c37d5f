package template;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.handlers.AppBase;

import com.dalmero.minebex.lib.CollageSubCatagory;
import com.dalmero.minebex.lib.CreateCollageActivity;

/**
 * Item click listener of the two collage grids. Mode 2 (category grid): the tapped position is
 * the collage family; it goes to AppBase.sharedInt3 and the template screen replaces this one.
 * Mode 3 (template grid): the tapped item is the layout key; it goes to
 * CollageSubCatagory.selectedLayoutId and the editor opens over the template screen.
 */
public final class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final int mode;

    public TemplateItemClickListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Modes other than 2 and 3 ignore the tap.
        if (this.mode == 2) {
            AppBase.sharedInt3 = position;
            this.activity.startActivity(new Intent(this.activity, CollageSubCatagory.class));
            // The category screen is finished, so it is not left under the template screen.
            this.activity.finish();
        } else if (this.mode == 3) {
            // The adapter's items are the family's layout keys (ImageListAdapter.getItem).
            CollageSubCatagory.selectedLayoutId = (Integer) parent.getItemAtPosition(position);
            // The template screen is not finished, so Back from the editor returns to it.
            this.activity.startActivity(new Intent(this.activity, CreateCollageActivity.class));
        }
    }
}
