/*
 * Composes a collage on screen: it fits a background image, or an overlay when there is no
 * background, into the view, then draws photo items and text stickers in two passes around it. It
 * places tappable hotspot markers from a grid layout's point table and records freehand strokes.
 * In drawing mode a touch extends a smoothed path. Otherwise a down on an inactive hotspot opens
 * the system image picker through the hosting activity, and any other touch is fed sample by
 * sample, historical ones first, into the multi-touch controller. The photo list is shared state:
 * its order is the draw order, and layoutItems and updateItemResources act only on its last entry,
 * so an item is added before it is laid out.
 */
package com.dalmero.minebex.lib;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.collage.layout.BitmapHolder;
import app.collage.layout.CollageItem;
import app.collage.layout.GridLayouts;
import app.collage.layout.GridLayouts2;
import app.collage.layout.GridLayouts3;
import app.collage.layout.GridLayouts4;
import app.collage.layout.GridLayouts5;
import app.collage.layout.GridLayouts6;
import app.collage.layout.GridLayouts7;
import app.collage.layout.GridLayouts8;
import app.collage.layout.GridLayouts9;
import app.collage.layout.GridLayouts10;
import app.collage.layout.GridLayouts11;
import app.collage.layout.GridLayouts12;
import app.collage.layout.GridLayouts13;
import app.collage.layout.GridLayouts14;
import app.collage.layout.GridLayouts15;
import app.collage.layout.GridLayouts16;
import app.collage.layout.MultiTouchController;
import app.collage.layout.OnButtonClickListener;
import app.collage.layout.OnTapListener;
import app.collage.layout.StrokePath;
import app.collage.layout.TextSticker;
import app.collage.layout.TouchItemListener;
import app.collage.layout.TouchState;
import app.handlers.AppBase;

public class CollageView extends View implements TouchItemListener {
    /**
     * Being a final true constant, the touch-debug block at the end of onDraw runs whenever a
     * touch is down.
     */
    public final boolean debugMode = true;
    public final Paint debugPaint;

    /**
     * fitBounds fills this with margins, not edges: left and right both hold the horizontal
     * margin, and top and bottom both hold the vertical margin. mapToImage reads left and top as
     * offsets.
     */
    public final RectF imageBounds = new RectF();

    public OnButtonClickListener clickListener;
    public OnTapListener tapListener;

    /**
     * When there is no background, the overlay is drawn beneath the items and sets the fit.
     * Otherwise it is drawn over the background inside the clip.
     */
    public Bitmap image, overlayImage;
    //=== image = Background image

    public final ArrayList hotspots;
    /**
     * Holds CollageItem and TextSticker objects in one raw list. Later entries draw later within
     * their pass, and findTouchedItem scans from the end, so the last entry is hit first.
     */
    public final ArrayList photo;

    /**
     * Built with this view as its listener. onTouchEvent swaps its savedState and touchState for
     * every sample it feeds in.
     */
    public final MultiTouchController touchController;
    /**
     * A copy of the last state passed to raiseItem, which the debug overlay in onDraw draws from.
     */
    public final TouchState touchState = new TouchState();

    /**
     * The size handed to mapToImage when hotspots are built, so it is set before the first frame
     * that has a background and unbuilt hotspots.
     */
    public Point collageBounds;

    /**
     * Set once hotspots have been built. Clearing it without emptying hotspots would make the next
     * frame append a second set.
     */
    public boolean hotspotsReady;

    /**
     * layoutIndex picks which point set the chosen grid layout returns for hotspot placement.
     */
    public int count = 0, layoutIndex;

    /**
     * Sixteen point tables. AppBase.sharedInt3 picks one in onDraw, with 0 to 15 mapping to
     * layoutA through layoutP.
     */
    public final GridLayouts layoutA;
    public final GridLayouts2 layoutB;
    public final GridLayouts3 layoutC;
    public final GridLayouts4 layoutD;
    public final GridLayouts5 layoutE;
    public final GridLayouts6 layoutF;
    public final GridLayouts7 layoutG;
    public final GridLayouts8 layoutH;
    public final GridLayouts9 layoutI;
    public final GridLayouts10 layoutJ;
    public final GridLayouts11 layoutK;
    public final GridLayouts12 layoutL;
    public final GridLayouts13 layoutM;
    public final GridLayouts14 layoutN;
    public final GridLayouts15 layoutO;
    public final GridLayouts16 layoutP;

    /**
     * The stroke in progress, drawn every frame. ACTION_UP hands it to a StrokePath and replaces
     * it, so the stored stroke is not reset by the next ACTION_DOWN.
     */
    public Path currentPath;
    /**
     * The previous touch point, used as the control point of the next quadratic segment.
     */
    public float lastX, lastY;
    /**
     * When true, every touch goes to stroke drawing, bypassing both hotspot taps and the
     * multi-touch controller.
     */
    public boolean drawing;
    /**
     * Copied into strokePaint only in the constructor. Changing these afterwards does not restyle
     * strokePaint by itself.
     */
    public int strokeColor, strokeWidth;
    /**
     * Each finished stroke gets its own copy of this paint, so a later change here affects only
     * the current and future strokes.
     */
    public final Paint strokePaint;
    /**
     * Finished StrokePath objects, drawn in insertion order after all items.
     */
    public final ArrayList paths;

    public final ArrayList extraList;

    public final int controlMode = 1;

    // Off, a lone finger on an idle view is left to the views below it.
    public boolean singleTouchEnabled = true;

    /**
     * The attribute-set constructor that passes default style 0.
     */
    public CollageView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        debugPaint = new Paint();
        touchController = new MultiTouchController(this);
        photo = new ArrayList();
        hotspots = new ArrayList();
        hotspotsReady = false;

        strokeColor = Color.RED;
        strokeWidth = 10;

        layoutA = new GridLayouts();
        layoutB = new GridLayouts2();
        layoutC = new GridLayouts3();
        layoutD = new GridLayouts4();
        layoutE = new GridLayouts5();
        layoutF = new GridLayouts6();
        layoutG = new GridLayouts7();
        layoutH = new GridLayouts8();
        layoutI = new GridLayouts9();
        layoutJ = new GridLayouts10();
        layoutK = new GridLayouts11();
        layoutL = new GridLayouts12();
        layoutM = new GridLayouts13();
        layoutN = new GridLayouts14();
        layoutO = new GridLayouts15();
        layoutP = new GridLayouts16();

        strokePaint = new Paint();
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        // Stroke style outlines the path instead of filling it. The round join and cap let the
        // quadratic segments meet without corners.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(strokeColor);
        currentPath = new Path();
        paths = new ArrayList();

        extraList = new ArrayList();
    }

    /**
     * Scales a layout-space point into view coordinates. Each axis scale is (bounds size minus
     * twice the margin), truncated to int, divided by the background bitmap size, and the margin
     * is then added. With point (1080,1920), left margin 0, top margin 690 and a 1000x500 bitmap:
     * widthP = 1080/1000 = 1.08 and heightP = (1920-1380)/500 = 1.08. So (100,100) maps to (108,
     * 798). It reads the background through getImage, which is therefore non-null.
     */
    public final PointF mapToImage(Point point, float x, float y)
    {
        PointF mapped = new PointF();
        Bitmap img = this.getImage();
        float xx = point.x;
        float yy = point.y;
        float h, w;
        h = img.getHeight();
        w = img.getWidth();
        float widthP = (int)(xx - 2.0f*imageBounds.left) / w;
        float heightP = (int)(yy - imageBounds.top*2.0f) / h;

        mapped.x = widthP * x + imageBounds.left;
        mapped.y = y * heightP + imageBounds.top;

        return mapped;
    }

    /**
     * Hit-tests the touch centre in three passes, each from the top of the list down. The first
     * pass checks text stickers by their left..textEnd, top..textBottom box, the second locked
     * CollageItems, and the third unlocked ones. A sticker therefore wins over any photo, and a
     * locked photo over an unlocked one, whatever their order. Returns null when nothing contains
     * the point.
     */
    public final Object findTouchedItem(TouchState touchState) {
        int n = photo.size();
        float x = touchState.centerX;
        float y = touchState.centerY;

        for (int i = n - 1; i >= 0; i--) {
            Object item = photo.get(i);
            if (item instanceof TextSticker) {
                TextSticker text = (TextSticker) item;
                if (x >= text.left && x <= text.textEnd && y >= text.top && y <= text.textBottom) {
                    return item;
                }
            }
        }

        for (int i = n - 1; i >= 0; i--) {
            Object item = photo.get(i);
            if (item instanceof CollageItem) {
                CollageItem collageItem = (CollageItem) item;
                if (collageItem.locked) {
                    if (collageItem.containsPoint(x, y)) return item;
                }
            }
        }

        for (int i = n - 1; i >= 0; i--) {
            Object item = photo.get(i);
            if (item instanceof CollageItem) {
                CollageItem collageItem = (CollageItem) item;
                if (!collageItem.locked) {
                    if (collageItem.containsPoint(x, y)) return item;
                }
            }
        }
        return null;
    }

    /**
     * Appends on top. layoutItems and updateItemResources then act on this new last entry.
     */
    public final void addItem(Object item) {
        photo.add(item);
    }

    /**
     * Positions only the last entry in photo, which is therefore non-empty. A CollageItem gets a
     * box the size of its bitmap centred on bounds; a sticker is handed bounds directly. With
     * clipPath the item also takes the path and keeps the centre of bounds as is.
     */
    public final void layoutItems(Context context, RectF bounds, Path clipPath) {
        Resources res = context.getResources();
        int n = photo.size();

        if (clipPath != null) {
            int last = n - 1;
            if (this.photo.get(last) instanceof CollageItem) {
                CollageItem collageItem = (CollageItem) this.photo.get(last);
                collageItem.clipPath = clipPath;
                float desiredCenterX = bounds.centerX();
                android.graphics.Bitmap bmp = collageItem.bitmap;
                // The width is halved as an int before the cast, so an odd width such as 301 gives
                // 150 on each side and a box 300 wide.
                float desiredRight = desiredCenterX + ((float) (bmp.getWidth() / 2));
                float desiredCenterY = bounds.centerY();
                float desiredBottom = desiredCenterY + ((float) (bmp.getHeight() / 2));
                float desiredCenterX2 = bounds.centerX();
                float desiredLeft = desiredCenterX2 - ((float) (bmp.getWidth() / 2));
                float desiredCenterY2 = bounds.centerY();
                float desiredTop = desiredCenterY2 - ((float) (bmp.getHeight() / 2));
                float desiredX = bounds.centerX();
                float desiredY = bounds.centerY();
                // Runs before the edge checks below, which read screenLongSide and
                // screenShortSide.
                collageItem.computeScreenSize(res);
                collageItem.bitmapWidth = bmp.getWidth();
                collageItem.bitmapHeight = bmp.getHeight();
                collageItem.setCenterAndBounds(desiredX, desiredY, desiredLeft, desiredRight, desiredTop, desiredBottom);
            } else {
                ((TextSticker) this.photo.get(n - 1)).setBounds(res, bounds);
            }
        } else {
            int last = n - 1;
            if (this.photo.get(last) instanceof CollageItem) {
                CollageItem collageItem = (CollageItem) this.photo.get(last);
                float desiredCenterX = bounds.centerX();
                android.graphics.Bitmap bmp = collageItem.bitmap;
                float desiredRight = desiredCenterX + ((float) (bmp.getWidth() / 2));
                float desiredCenterY = bounds.centerY();
                float desiredBottom = desiredCenterY + ((float) (bmp.getHeight() / 2));
                float desiredCenterX2 = bounds.centerX();
                float desiredLeft = desiredCenterX2 - ((float) (bmp.getWidth() / 2));
                float desiredCenterY2 = bounds.centerY();
                float desiredTop = desiredCenterY2 - ((float) (bmp.getHeight() / 2));
                float desiredX = bounds.centerX();
                float desiredY = bounds.centerY();
                collageItem.computeScreenSize(res);
                collageItem.bitmapWidth = bmp.getWidth();
                collageItem.bitmapHeight = bmp.getHeight();
                // needsFit is a one-shot flag: the first layout after it is set keeps the centre
                // of bounds and clears it. Later layouts check the item's current edges and pull
                // the centre back to within 100 px of the screen edges. For example, right = 40
                // gives a centre x of 100, and left = 1850 on a 1920 long side gives 1820. The box
                // edges still come from bounds.
                if (collageItem.needsFit) {
                    collageItem.needsFit = false;
                } else {
                    // keep the item's center at least 100px inside the screen
                    if (collageItem.right < 100.0f) {
                        desiredX = 100.0f;
                    } else {
                        if (collageItem.left > collageItem.screenLongSide - 100.0f) {
                            desiredX = collageItem.screenLongSide - 100.0f;
                        }
                    }
                    if (collageItem.bottom < 100.0f) {
                        desiredY = 100.0f;
                    } else {
                        if (collageItem.top > collageItem.screenShortSide - 100.0f) {
                            desiredY = collageItem.screenShortSide - 100.0f;
                        }
                    }
                }
                collageItem.setCenterAndBounds(desiredX, desiredY, desiredLeft, desiredRight, desiredTop, desiredBottom);
            } else {
                ((TextSticker) this.photo.get(n - 1)).setBounds(res, bounds);
            }
        }
    }

    /**
     * Refits only the last entry, and only when it is a CollageItem; a sticker there is left
     * alone. The list is non-empty.
     */
    public final void updateItemResources(CreateCollageActivity activity) {
        Resources res = activity.getResources();
        int n = photo.size();
        int last = n - 1;
        if (this.photo.get(last) instanceof CollageItem) {
            CollageItem collageItem = (CollageItem) this.photo.get(last);
            collageItem.fitToScreen(res);
        }
    }

    /**
     * Copies the touch state for the debug overlay. It then moves the item to the end of the list,
     * so it draws last in its pass and findTouchedItem hits it first. remove takes out the first
     * occurrence, so the item is not duplicated. A null item only updates the state and redraws.
     */
    public final void raiseItem(Object item, TouchState s) {
        touchState.copyFrom(s);
        if (item != null) {
            photo.remove(item);
            photo.add(item);
        }
        invalidate();
    }

    /**
     * Fits the bitmap into the view and sets imageBounds' margins to match. It is fitted to the
     * width first: a 1000x500 bitmap in a 1080x1920 view gives an aspect of 2.0 and a height of
     * 540, with (1920 - 540) / 2 = 690 as the top margin.
     */
    private android.graphics.Rect fitBounds(Bitmap bitmap) {
        float aspectRatio = (float) bitmap.getWidth() / bitmap.getHeight();
        float newHeight = getWidth() / aspectRatio;
        float newWidth = getWidth();
        float topMargin = (getHeight() - newHeight) / 2.0f;
        // Both top and bottom hold the margin; the returned Rect carries the real edges.
        imageBounds.top = topMargin;
        imageBounds.bottom = topMargin;
        imageBounds.left = 0.0f;
        imageBounds.right = 0.0f;

        // When fitting to the width would overflow the height, the fit switches to the height and
        // centres horizontally. A 500x1000 bitmap has aspect 0.5, giving 2160 > 1920, so the width
        // becomes 960 and each side margin (1080-960)/2 = 60.
        if (newHeight > getHeight()) {
            newHeight = getHeight();
            newWidth = aspectRatio * getHeight();
            float leftMargin = getWidth() - newWidth;
            imageBounds.left = leftMargin/2.0f;
            imageBounds.right = leftMargin/2.0f;
            imageBounds.top = 0.0f;
            imageBounds.bottom = 0.0f;
        }

        return new android.graphics.Rect(
                (int) imageBounds.left, (int) imageBounds.top,
                (int) (imageBounds.left + newWidth),
                (int) (imageBounds.top + newHeight)
        );
    }

    /**
     * Draws in a fixed order. It draws the overlay first when there is no background, then
     * stickers and unlocked photos, then, with a background, the clipped background, overlay,
     * template and inactive hotspots. After that come stickers again and locked photos, then
     * strokes and the debug overlay. Stickers are drawn in both passes.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Without an overlay, the background gives the fit.
        Bitmap fitted = overlayImage != null ? overlayImage : image;
        // destRect comes from the overlay when present and is handed to every sticker's draw call.
        android.graphics.Rect destRect = fitBounds(fitted);

        if (image == null) {
            canvas.drawBitmap(overlayImage, null, destRect, null);
        }

        int n = this.photo.size();
        int i = 0;
        // The first pass draws unlocked photos before the background, so the background covers
        // them except where its pixels are transparent.
        while (i < n) {
            if (this.photo.get(i) instanceof TextSticker) {
                ((TextSticker) this.photo.get(i)).draw(canvas, destRect);
            } else if (this.photo.get(i) instanceof CollageItem &&
                    !((CollageItem) this.photo.get(i)).locked) {
                ((CollageItem) this.photo.get(i)).draw(canvas);
            }
            i++;
        }

        if (image != null) {
            // Recomputes the fit from the background, overwriting imageBounds, which mapToImage
            // then reads.
            clipRect = fitBounds(image);

            // No save or restore surrounds this clip, so everything drawn after it in this frame,
            // strokes and debug included, is limited to the image rectangle.
            canvas.clipRect(clipRect);
            canvas.drawBitmap(image, null, clipRect, null);
            if(overlayImage!=null)
                canvas.drawBitmap(overlayImage, null, clipRect, null);

            if(template != null)
                canvas.drawBitmap(template, null, clipRect, null);

            // Hotspots are built lazily on the first frame that has a background.
            if(!hotspotsReady) {
                // Values outside 0 to 15 fall through to layoutA.
                int coloringMethod = AppBase.sharedInt3;
                float[][] px;

                if(coloringMethod == 0) {
                    px = layoutA.getPoints(layoutIndex);
                } else if(coloringMethod == 1) {
                    px = layoutB.getPoints(layoutIndex);
                } else if(coloringMethod == 2) {
                    px = layoutC.getPoints(layoutIndex);
                } else if(coloringMethod == 3) {
                    px = layoutD.getPoints(layoutIndex);
                } else if(coloringMethod == 4) {
                    px = layoutE.getPoints(layoutIndex);
                } else if(coloringMethod == 5) {
                    px = layoutF.getPoints(layoutIndex);
                } else if(coloringMethod == 6) {
                    px = layoutG.getPoints(layoutIndex);
                } else if(coloringMethod == 7) {
                    px = layoutH.getPoints(layoutIndex);
                } else if(coloringMethod == 8) {
                    px = layoutI.getPoints(layoutIndex);
                } else if(coloringMethod == 9) {
                    px = layoutJ.getPoints(layoutIndex);
                } else if(coloringMethod == 10) {
                    px = layoutK.getPoints(layoutIndex);
                } else if(coloringMethod == 11) {
                    px = layoutL.getPoints(layoutIndex);
                } else if(coloringMethod == 12) {
                    px = layoutM.getPoints(layoutIndex);
                } else if(coloringMethod == 13) {
                    px = layoutN.getPoints(layoutIndex);
                } else if(coloringMethod == 14) {
                    px = layoutO.getPoints(layoutIndex);
                } else if(coloringMethod == 15) {
                    px = layoutP.getPoints(layoutIndex);
                } else {
                    px = layoutA.getPoints(layoutIndex);
                }

                // A null table leaves hotspotsReady false, so building is retried on the next
                // frame.
                if(px != null) {
                    for(int state = 0; state < px.length; ++state) {
                        float[] point = px[state];
                        float x = point[0];
                        float y = point[1];
                        PointF mapped = mapToImage(collageBounds, x, y);
                        // Each hotspot shares maskBitmap and sits at the mapped point. Its state
                        // is the 1-based index of its point, which a tap later copies into the
                        // activity's selectedPosition.
                        BitmapHolder hotspot = new BitmapHolder(maskBitmap, mapped.x, mapped.y);
                        hotspot.state = state + 1;
                        hotspots.add(hotspot);
                    }
                    hotspotsReady = true;
                }
            }

            i = 0;
            while (i < hotspots.size()) {
                // Only inactive hotspots are drawn, and onTouchEvent opens the picker only for
                // inactive ones. The bitmap's top-left corner is placed at centerX, centerY.
                if(!((BitmapHolder) hotspots.get(i)).active) {
                    BitmapHolder hotspot = (BitmapHolder) hotspots.get(i);
                    Paint paint = hotspot.paint;
                    paint.setAntiAlias(true);
                    canvas.save();
                    canvas.drawBitmap(hotspot.bitmap, hotspot.centerX, hotspot.centerY, paint);
                    canvas.restore();
                }
                i++;
            }
        }

        i = 0;
        // The second pass draws locked photos above the background, overlay and hotspots.
        while (i < n) {
            if (this.photo.get(i) instanceof TextSticker) {
                ((TextSticker) this.photo.get(i)).draw(canvas, destRect);
            } else if (this.photo.get(i) instanceof CollageItem &&
                    ((CollageItem) this.photo.get(i)).locked) {
                ((CollageItem) this.photo.get(i)).draw(canvas);
            }
            i++;
        }

        // Each stored stroke is drawn with its own paint copy.
        for (StrokePath path : (ArrayList<StrokePath>) paths) {
            canvas.drawPath(path.path, path.paint);
        }

        // The in-progress stroke uses the live strokePaint.
        canvas.drawPath(this.currentPath, this.strokePaint);

        if (debugMode) {
            if (touchState.down) {
                Paint paint3 = debugPaint;
                paint3.setColor(Color.BLUE);
                paint3.setStrokeWidth(1.0f);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setAntiAlias(true);
                // Circles are capped at two pointers. This local shadows the count field.
                int count = touchState.pointerCount;
                if (count > 2) {
                    count = 2;
                }

                for (int i2 = 0; i2 < count; i2++) {
                    float cx = touchState.xs[i2];
                    float cy = touchState.ys[i2];
                    // The radius is pressure times 40, so a pressure of 0.5 gives a 20 px circle.
                    float r = touchState.pressures[i2] * 20.0f * 2.0f;
                    canvas.drawCircle(cx, cy, r, paint3);
                }

                if (count == 2) {
                    paint3.setStrokeWidth(2.0f);
                    canvas.drawLine(touchState.xs[0], touchState.ys[0], touchState.xs[1], touchState.ys[1], paint3);
                }
            }
        }
    }

    /**
     * Routes a touch three ways: to stroke drawing, to a hotspot tap, or to the multi-touch
     * controller.
     */
    @Override
    public final boolean onTouchEvent(final MotionEvent event) {
        if (drawing) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    currentPath.reset();
                    currentPath.moveTo(event.getX(), event.getY());
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Curves to the midpoint of the previous and current points, with the previous
                    // point as control. From (100,100) to (120,110) this curves to (110,105).
                    currentPath.quadTo(lastX, lastY, (event.getX() + lastX) / 2.0f, (event.getY() + lastY) / 2.0f);
                    lastX = event.getX();
                    lastY = event.getY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Closes the stroke at the last raw point, which the midpoint curves lag
                    // behind.
                    currentPath.lineTo(lastX, lastY);
                    StrokePath stroke = new StrokePath();
                    stroke.path = currentPath;
                    stroke.paint = new Paint(strokePaint);
                    paths.add(stroke);
                    currentPath = new Path();
                    break;
            }

            // Redraws after every event and consumes it, including actions no case handles.
            invalidate();
            return true;
        } else {
            // Only ACTION_DOWN is checked, using raw screen coordinates against each hotspot's
            // bounds. A miss or an active hotspot falls through to the multi-touch handling.
            if(event.getAction() == MotionEvent.ACTION_DOWN) {
                float x = event.getRawX();
                float y = event.getRawY();
                for(int i = 0; i < this.hotspots.size(); ++i) {
                    BitmapHolder hotspot = (BitmapHolder) this.hotspots.get(i);
                    if(hotspot != null) {
                        if(hotspot.bounds.contains(x, y)) {
                            if(!hotspot.active) {
                                // clickListener is cast, so it is a CreateCollageActivity whenever
                                // a hotspot can be hit. The tapped hotspot's state is stored, the
                                // panels are hidden, drawing is switched off and the picker starts
                                // with request code 100.
                                CreateCollageActivity activity = (CreateCollageActivity) clickListener;
                                activity.selectedPosition = hotspot.state;
                                activity.editPanel.setVisibility(View.GONE);
                                activity.toolPanel.setVisibility(View.GONE);
                                activity.collageView.drawing = false;
                                Intent intent = new Intent(Intent.ACTION_PICK,
                                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                intent.setType("image/*");
                                activity.startActivityForResult(intent, 100);
                                return true;
                            }
                        }
                    }
                }
            }

            // Multi-touch handling: historical samples are replayed before the current one
            MultiTouchController controller = touchController;
            // When false, the reflective pointer methods are skipped and one pointer is assumed.
            boolean multiTouchSupported = MultiTouchController.multiTouchSupported;
            int pointerCount;
            int action;
            int historySize;
            int historyIndex;
            try {
                if (multiTouchSupported) {
                    pointerCount = (Integer) MultiTouchController.getPointerCount.invoke(event);
                } else {
                    pointerCount = 1;
                }
                if (controller.mode == 0 && !singleTouchEnabled && pointerCount == 1) {
                    return false;
                }
                action = event.getAction();
                // With 6 history entries and 2 pointers this gives 3, so the loop below runs
                // indices 0 to 2 as historical samples and 3 as the current one.
                historySize = event.getHistorySize() / pointerCount;
                historyIndex = 0;
            } catch (Exception e) {
                Log.e("MultiTouchController", "onTouchEvent() failed", e);
                return false;
            }

            while (historyIndex <= historySize) {
                boolean historical = historyIndex < historySize;
                // These arrays are static on MultiTouchController and are refilled for every
                // sample.
                float[] pressures = MultiTouchController.pressureVal;
                float[] ys = MultiTouchController.yVal;
                float[] xs = MultiTouchController.xVal;
                try {
                    if (multiTouchSupported && pointerCount != 1) {
                        // At most 20 pointers are copied.
                        int max = Math.min(pointerCount, 20);
                        for (int p = 0; p < max; p++) {
                            MultiTouchController.mPointerId[p] =
                                    (Integer) MultiTouchController.getPointerId.invoke(event, p);
                            xs[p] = (Float) (historical
                                    ? MultiTouchController.getHistoricalX.invoke(event, p, historyIndex)
                                    : MultiTouchController.getX.invoke(event, p));
                            ys[p] = (Float) (historical
                                    ? MultiTouchController.getHistoricalY.invoke(event, p, historyIndex)
                                    : MultiTouchController.getY.invoke(event, p));
                            pressures[p] = (Float) (historical
                                    ? MultiTouchController.getHistoricalPressure.invoke(event, p, historyIndex)
                                    : MultiTouchController.getPressure.invoke(event, p));
                        }
                    } else {
                        // The single-pointer path reads the event directly and leaves mPointerId
                        // unchanged.
                        xs[0] = historical ? event.getHistoricalX(historyIndex) : event.getX();
                        ys[0] = historical ? event.getHistoricalY(historyIndex) : event.getY();
                        pressures[0] = historical ? event.getHistoricalPressure(historyIndex) : event.getPressure();
                    }
                    if (historical) {
                        // Historical samples are always reported as moves that are down.
                        action = MotionEvent.ACTION_MOVE;
                    }
                    boolean down;
                    if (historical) {
                        down = true;
                    } else {
                        // The touch counts as down unless the action is UP, CANCEL or a pointer
                        // going up.
                        down = !(action == MotionEvent.ACTION_UP
                                || (((1 << MultiTouchController.Action_Pointer_Index_Shift) - 1) & action) == MultiTouchController.Action_Pointer_Up
                                || action == MotionEvent.ACTION_CANCEL);
                    }
                    long time = historical ? event.getHistoricalEventTime(historyIndex) : event.getEventTime();
                    // Two TouchState objects alternate: the previous current becomes savedState
                    // and the older one is overwritten with this sample. The controller keeps the
                    // last state without allocating per sample.
                    TouchState state = controller.savedState;
                    controller.savedState = controller.touchState;
                    controller.touchState = state;
                    TouchState.updateFromEvent(state, pointerCount, MultiTouchController.xVal, MultiTouchController.yVal,
                            MultiTouchController.pressureVal, MultiTouchController.mPointerId, action, down, time);
                    // Both run after the swap, so they see the sample just written.
                    controller.gestureDetector.onTouchEvent(event);
                    controller.handleTouchEvent();
                    historyIndex++;
                } catch (Exception e) {
                    Log.e("MultiTouchController", "onTouchEvent() failed", e);
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Also becomes the fit source when there is no background; the redraw applies it.
     */
    public void setOverlayImage(Bitmap bitmap) {
        overlayImage = bitmap;
        invalidate();
    }

    //==================== Setters ====================//
    public void setOnButtonClickListener(OnButtonClickListener o) {
        // Hotspot taps cast this listener to CreateCollageActivity.
        clickListener = o;
    }

    public void setOnTapListener(OnTapListener o) {
        tapListener = o;
    }

    //==================== Getters ====================//
    public int getCount() {
        return count;
    }

    public Bitmap getImage() {
        return image;
    }

    public Bitmap getOverlayImage() {
        return overlayImage;
    }

    /**
     * Returns the live list itself, so changes made through it alter drawing and hit testing.
     */
    public ArrayList<Object> getPhoto() {
        return photo;
    }

    //=== Layout
    public Bitmap template;
    /**
     * Read only when hotspots are built. Reassigning it later leaves existing hotspots with the
     * old bitmap.
     */
    public Bitmap maskBitmap;
    /**
     * Overwritten on every frame that has a background.
     */
    public Rect clipRect;
    public Bitmap getTemplate() {
        return template;
    }

    /**
     * Does not invalidate, so the template shows on the next redraw.
     */
    public void setTemplate(Bitmap template) {
        this.template = template;
    }
}
