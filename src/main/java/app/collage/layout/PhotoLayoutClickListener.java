/*
 * Switches the collage to the layout tied to a tapped button. The button id picks a layout key,
 * which is decoded as the new frame bitmap. AppBase.sharedInt3 then picks one of sixteen sets:
 * CollageView supplies the hotspot points, and the activity supplies grid points plus clip
 * polygons. Hotspots are rebuilt and the old frame bitmap is recycled. Each unlocked CollageItem
 * is then pulled from the photo list and re-added, in its old order, into consecutive slots of the
 * new grid, while locked items stay put.
 */
package app.collage.layout;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;
import android.widget.ImageView;

import app.handlers.AppBase;

import com.dalmero.minebex.lib.CollageView;
import com.dalmero.minebex.lib.CreateCollageActivity;

import java.util.ArrayList;

/**
 * Click listener for the layout panel buttons.
 * Switches the collage to the layout of the tapped button, rebuilds the
 * hotspots and moves the unlocked photos into the slots of the new layout.
 */
public final class PhotoLayoutClickListener implements View.OnClickListener {
    /**
     * Typed as ActivityHost but cast to CreateCollageActivity in onClick, so only that activity
     * can host this listener.
     */
    public final ActivityHost activity;
    public final ImageView button;

    public PhotoLayoutClickListener(ActivityHost activityHost, ImageView imageView) {
        this.activity = activityHost;
        this.button = imageView;
    }

    @Override
    public void onClick(View view) {
        // The button's view id is used directly as an index into layoutKeys, so every layout button
        // id must lie within that table.
        int layoutId = LayoutIdTables.layoutKeys[this.button.getId()];
        CreateCollageActivity create_collage = (CreateCollageActivity) this.activity;

        // Tapping the layout already shown does nothing, so photos are not reshuffled and the
        // frame is not decoded again.
        if (create_collage.selectedLayoutId == layoutId) {
            return;
        }

        create_collage.selectedLayoutId = layoutId;

        CollageView collageView = create_collage.collageView;

        // Decode the bitmap of the new layout from resources
        BitmapFactory.Options bitmapOpts = new BitmapFactory.Options();
        // RGB_565 stores two bytes per pixel with no alpha, half of ARGB_8888. Dithering softens
        // the banding the lower color depth can cause, and inScaled lets the decoder scale to the
        // screen density.
        bitmapOpts.inDither = true;
        bitmapOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        bitmapOpts.inScaled = true;
        // The value from layoutKeys is passed on as a drawable resource id, so the table must map
        // button ids to layout resource ids.
        Bitmap decodedBitmap = BitmapFactory.decodeResource(
            create_collage.getResources(), layoutId, bitmapOpts);

        // Apply the new layout to CollageView
        collageView.layoutIndex = create_collage.selectedLayoutId;
        // Each row is one hotspot as an x, y pair. With sharedInt3 equal to 2, for example, the
        // points come from layoutC and the grid switch below uses gridLayoutC with GridLayouts3,
        // so the two switches must stay in step.
        float[][] hotspotPositions;
        // sharedInt3 picks which of the sixteen layout sets supplies the points; any value
        // outside 0..15 falls back to the first set.
        switch (AppBase.sharedInt3) {
            case 0:
                hotspotPositions = collageView.layoutA.getPoints(collageView.layoutIndex);
                break;
            case 1:
                hotspotPositions = collageView.layoutB.getPoints(collageView.layoutIndex);
                break;
            case 2:
                hotspotPositions = collageView.layoutC.getPoints(collageView.layoutIndex);
                break;
            case 3:
                hotspotPositions = collageView.layoutD.getPoints(collageView.layoutIndex);
                break;
            case 4:
                hotspotPositions = collageView.layoutE.getPoints(collageView.layoutIndex);
                break;
            case 5:
                hotspotPositions = collageView.layoutF.getPoints(collageView.layoutIndex);
                break;
            case 6:
                hotspotPositions = collageView.layoutG.getPoints(collageView.layoutIndex);
                break;
            case 7:
                hotspotPositions = collageView.layoutH.getPoints(collageView.layoutIndex);
                break;
            case 8:
                hotspotPositions = collageView.layoutI.getPoints(collageView.layoutIndex);
                break;
            case 9:
                hotspotPositions = collageView.layoutJ.getPoints(collageView.layoutIndex);
                break;
            case 10:
                hotspotPositions = collageView.layoutK.getPoints(collageView.layoutIndex);
                break;
            case 11:
                hotspotPositions = collageView.layoutL.getPoints(collageView.layoutIndex);
                break;
            case 12:
                hotspotPositions = collageView.layoutM.getPoints(collageView.layoutIndex);
                break;
            case 13:
                hotspotPositions = collageView.layoutN.getPoints(collageView.layoutIndex);
                break;
            case 14:
                hotspotPositions = collageView.layoutO.getPoints(collageView.layoutIndex);
                break;
            case 15:
                hotspotPositions = collageView.layoutP.getPoints(collageView.layoutIndex);
                break;
            default:
                hotspotPositions = collageView.layoutA.getPoints(collageView.layoutIndex);
                break;
        }

        // Rebuild hotspot list from new positions
        ArrayList<BitmapHolder> newHotspots = new ArrayList<>();
        // Builds one hotspot per point, each mapped through mapToImage against collageBounds and
        // sharing the same maskBitmap.
        for (int i = 0; i < hotspotPositions.length; i++) {
            Point point = collageView.collageBounds;
            float px = hotspotPositions[i][0];
            float py = hotspotPositions[i][1];
            PointF mapped = collageView.mapToImage(point, px, py);
            BitmapHolder holder = new BitmapHolder(
                collageView.maskBitmap, mapped.x, mapped.y);
            // Hotspot states count from 1, so the hotspot at list index 0 has state 1.
            holder.state = i + 1;
            newHotspots.add(holder);
        }

        // The list is cleared and refilled in place, and hotspotsReady is set only once it holds
        // the new hotspots.
        collageView.hotspots.clear();
        collageView.hotspots.addAll(newHotspots);
        collageView.hotspotsReady = true;

        // Recycle old background image
        if (collageView.image != null && !collageView.image.isRecycled()) {
            // The new frame was already decoded above, so old and new bitmaps briefly share
            // memory. The old one is recycled and its reference cleared before the new one is
            // assigned.
            collageView.image.recycle();
            collageView.image = null;
            System.gc();
        }

        // Set the new layout image
        collageView.image = decodedBitmap;
        collageView.invalidate();

        // Get the new grid layout points and paths for placing photos
        float[][] gridPoints;
        float[][][] gridPaths;
        // Uses the same set choice as the hotspot switch. gridPoints gives each slot's anchor
        // point, and gridPaths gives each slot's polygon as rows of x, y pairs.
        switch (AppBase.sharedInt3) {
            case 0: gridPoints = create_collage.gridLayoutA.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts.getPolygons(create_collage.selectedLayoutId); break;
            case 1: gridPoints = create_collage.gridLayoutB.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts2.getPolygons(create_collage.selectedLayoutId); break;
            case 2: gridPoints = create_collage.gridLayoutC.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts3.getPolygons(create_collage.selectedLayoutId); break;
            case 3: gridPoints = create_collage.gridLayoutD.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts4.getPolygons(create_collage.selectedLayoutId); break;
            case 4: gridPoints = create_collage.gridLayoutE.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts5.getPolygons(create_collage.selectedLayoutId); break;
            case 5: gridPoints = create_collage.gridLayoutF.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts6.getPolygons(create_collage.selectedLayoutId); break;
            case 6: gridPoints = create_collage.gridLayoutG.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts7.getPolygons(create_collage.selectedLayoutId); break;
            case 7: gridPoints = create_collage.gridLayoutH.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts8.getPolygons(create_collage.selectedLayoutId); break;
            case 8: gridPoints = create_collage.gridLayoutI.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts9.getPolygons(create_collage.selectedLayoutId); break;
            case 9: gridPoints = create_collage.gridLayoutJ.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts10.getPolygons(create_collage.selectedLayoutId); break;
            case 10: gridPoints = create_collage.gridLayoutK.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts11.getPolygons(create_collage.selectedLayoutId); break;
            case 11: gridPoints = create_collage.gridLayoutL.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts12.getPolygons(create_collage.selectedLayoutId); break;
            case 12: gridPoints = create_collage.gridLayoutM.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts13.getPolygons(create_collage.selectedLayoutId); break;
            case 13: gridPoints = create_collage.gridLayoutN.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts14.getPolygons(create_collage.selectedLayoutId); break;
            case 14: gridPoints = create_collage.gridLayoutO.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts15.getPolygons(create_collage.selectedLayoutId); break;
            case 15: gridPoints = create_collage.gridLayoutP.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts16.getPolygons(create_collage.selectedLayoutId); break;
            default: gridPoints = create_collage.gridLayoutA.getPoints(create_collage.selectedLayoutId); gridPaths = GridLayouts.getPolygons(create_collage.selectedLayoutId); break;
        }

        // Redistribute unlocked photos into new grid slots
        ArrayList<Object> existingPhotos = new ArrayList<>(collageView.getPhoto());
        // existingPhotos is a separate copy, so removals here don't change what the placement loop
        // below walks. Locked items, such as stickers, and anything that isn't a CollageItem stay
        // in the list.
        for (int i = 0; i < collageView.photo.size(); i++) {
            if (collageView.photo.get(i) instanceof CollageItem && !((CollageItem) collageView.photo.get(i)).locked) {
                collageView.photo.remove(i);
                // Stepping back after a removal keeps the element that slid into position i from
                // being skipped.
                i--;
            }
        }

        int photoSlot = 0;
        for (Object item : existingPhotos) {
            if (item instanceof CollageItem && !((CollageItem) item).locked) {
                // Slots fill in order and are bounded by gridPaths. Unlocked photos beyond the
                // slot count are not re-added and so leave the collage. gridPoints and the hotspot
                // list must have at least as many entries as the slots used.
                if (photoSlot >= gridPaths.length) break;

                float slotX = gridPoints[photoSlot][0];
                float slotY = gridPoints[photoSlot][1];
                // The offsets are zero, so this is a zero-size rectangle at the slot's anchor
                // before mapBounds converts it against collageBounds.
                RectF bounds = new RectF(slotX - 0.0f, slotY - 0.0f, slotX + 0.0f, slotY + 0.0f);
                RectF mappedBounds = create_collage.mapBounds(create_collage.collageBounds, bounds);

                // Build the clip path for this slot
                Path clipPath = new Path();
                // The first vertex starts the outline with moveTo and each later vertex extends it
                // with lineTo.
                boolean isFirstPoint = true;
                // Path coordinates are in the 600-unit layout space, scaled to the frame and offset
                // by the image origin, for example x 300 in a frame 800 wide at left 40 gives 440.
                for (int j = 0; j < gridPaths[photoSlot].length; j++) {
                    if (isFirstPoint) {
                        isFirstPoint = false;
                        clipPath.moveTo(gridPaths[photoSlot][j][0] * create_collage.layoutWidth + collageView.imageBounds.left,
                            gridPaths[photoSlot][j][1] * create_collage.layoutHeight + collageView.imageBounds.top);
                    } else {
                        clipPath.lineTo(gridPaths[photoSlot][j][0] * create_collage.layoutWidth + collageView.imageBounds.left,
                            gridPaths[photoSlot][j][1] * create_collage.layoutHeight + collageView.imageBounds.top);
                    }
                }

                // The item is re-added with its border hidden, and layoutItems receives this
                // slot's bounds and clip path. The hotspot at the same index is marked active, so
                // slot, grid entry and hotspot share one index.
                CollageItem collageItem = (CollageItem) item;
                collageItem.showBorder = false;
                collageView.addItem(collageItem);
                collageView.layoutItems(create_collage.getBaseContext(), mappedBounds, clipPath);
                ((BitmapHolder) collageView.hotspots.get(photoSlot)).active = true;
                collageView.invalidate();

                photoSlot++;
            }
        }

        // Also repaints when no unlocked photo was placed, since the loop's own invalidate runs
        // only per placed item.
        collageView.invalidate();
    }
}
