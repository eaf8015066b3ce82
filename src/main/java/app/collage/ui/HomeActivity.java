/*
 * Launch screen that shows nine collage thumbnails, each opening a different editor activity.
 * onCreate writes the display size into shared static fields and sizes every thumbnail as a square
 * scaled from the screen width. Each thumbnail's click goes through checkStoragePermissions before
 * its editor starts. When storage access is missing, the click only asks for it;
 * onRequestPermissionsResult then shows a full-screen dialog if the first permission was denied,
 * and the user must tap a thumbnail again to open an editor. onRateUS opens the app's store page.
 */
package app.collage.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity2;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity3;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity4;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity5;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity6;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.CollageEditorActivity7;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.PhotoCollageActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.BorderEditorActivity;
import family.photo.frame.family.photo.collage.maker.mixer.free.app.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class HomeActivity extends Activity {
    /**
     * Starts at 480 and is replaced with the display width in onCreate; because it is static, it
     * keeps the last measured width for any code that reads it.
     */
    public static int screenWidth = 480;
    public ImageView eighthCollageView;
    public ImageView fifthCollageView;
    public ImageView firstCollageView;
    public ImageView fourthCollageView;
    public ImageView ninthCollageView;
    public ImageView secondCollageView;
    public ImageView seventhCollageView;
    public ImageView sixthCollageView;
    public ImageView thirdCollageView;

    /**
     * Returns true only when nothing needs to be requested. Otherwise it sends one request for
     * whichever of the two storage permissions are missing and returns false, so the caller must
     * not proceed yet.
     */
    public static boolean checkStoragePermissions(HomeActivity homeActivity) {
        // Fails fast with a NullPointerException on a null activity, before any permission call is
        // made.
        Objects.requireNonNull(homeActivity);
        // Below API 23, permissions are granted at install time and checkSelfPermission is
        // unavailable, so the check passes at once.
        if (Build.VERSION.SDK_INT < 23) {
            return true;
        }
        int readPermission = homeActivity.checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE");
        int writePermission = homeActivity.checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        List<String> permissions = new ArrayList<>();
        // A result of 0 is PackageManager.PERMISSION_GRANTED, and any other value puts the
        // permission on the request list; with read granted and write denied, only write is
        // requested.
        if (readPermission != 0) {
            permissions.add("android.permission.READ_EXTERNAL_STORAGE");
        }
        if (writePermission != 0) {
            permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
        }
        if (!permissions.isEmpty()) {
            // Request code 123 is sent, but onRequestPermissionsResult below never compares the
            // code it receives.
            homeActivity.requestPermissions((String[]) permissions.toArray(new String[permissions.size()]), 123);
            // The request is asynchronous: the click that called this does nothing more, and no
            // code here opens the editor once the user grants access.
            return false;
        }
        return true;
    }

    @SuppressLint("NewApi")
    @Override // android.app.Activity
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only grantResults[0] is read, which is the first permission added to the request list.
        // With both requested, a denied read shows the dialog, while a granted read with a denied
        // write shows nothing. An empty array, which the platform delivers when the request is
        // interrupted, also shows nothing.
        if (grantResults.length > 0 && grantResults[0] != 0) {
            // Full-screen dialog shown after a denial; its two buttons get listeners that receive
            // both this activity and the dialog, so they can act on either.
            Dialog dialogdata = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            // Feature 1 is Window.FEATURE_NO_TITLE; it must be requested before setContentView, or
            // the call throws.
            dialogdata.requestWindowFeature(1);
            dialogdata.setContentView(R.layout.c9524);
            ((Button) common.app.support.outline.OutlineSupport.findDialogView(0, dialogdata.getWindow(), dialogdata, false, R.id.permitionbtnLater)).setOnClickListener(new PermissionLaterClickListener(this, dialogdata));
            ((Button) dialogdata.findViewById(R.id.permitionbtnletsdo)).setOnClickListener(new PermissionAllowClickListener(this, dialogdata));
            dialogdata.show();
        }
    }

    @SuppressLint({"NewApi", "SetJavaScriptEnabled"})
    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.c952);
        // The app name is copied into the static AppConfig.appTitle here, so it is set only after
        // this activity has been created.
        AppConfig.appTitle = getResources().getString(R.string.app_name);
        Point size = new Point();
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The display size is written to the static screenWidth and AppUtils.screenHeight, so both
        // reflect the orientation at the time this activity was created.
        defaultDisplay.getSize(size);
        screenWidth = size.x;
        AppUtils.screenHeight = size.y;
        float scaleFactor = getResources().getDisplayMetrics().density;
        this.firstCollageView = (ImageView) findViewById(R.id.collage1);
        this.secondCollageView = (ImageView) findViewById(R.id.collage2);
        this.thirdCollageView = (ImageView) findViewById(R.id.collage3);
        this.fourthCollageView = (ImageView) findViewById(R.id.collage4);
        this.fifthCollageView = (ImageView) findViewById(R.id.collage5);
        this.sixthCollageView = (ImageView) findViewById(R.id.collage6);
        this.seventhCollageView = (ImageView) findViewById(R.id.collage7);
        this.ninthCollageView = (ImageView) findViewById(R.id.collage9);
        this.eighthCollageView = (ImageView) findViewById(R.id.collage8);

        // Every thumbnail becomes a square with side screenWidth / 3.9, truncated to an int: 1080
        // gives 276 px and 720 gives 184 px, so three squares take about 77 percent of the width.
        ViewGroup.LayoutParams params = this.firstCollageView.getLayoutParams();
        double d2 = (double) screenWidth;
        Double.isNaN(d2);
        // Editing the params in onCreate needs no requestLayout, because the first layout pass has
        // not run yet and will read these values.
        params.height = (int) (d2 / 3.9d);
        // Height and width are set through separate getLayoutParams calls, but both reach the same
        // params object that the view holds, so setting one does not reset the other.
        ViewGroup.LayoutParams params1 = this.firstCollageView.getLayoutParams();
        double d3 = (double) screenWidth;
        Double.isNaN(d3);
        params1.width = (int) (d3 / 3.9d);


        ViewGroup.LayoutParams params11a = this.secondCollageView.getLayoutParams();
        double d4d = (double) screenWidth;
        Double.isNaN(d4d);
        params11a.height = (int) (d4d / 3.9d);
        ViewGroup.LayoutParams params1a = this.secondCollageView.getLayoutParams();
        double d4 = (double) screenWidth;
        Double.isNaN(d4);
        params1a.width = (int) (d4 / 3.9d);

        ViewGroup.LayoutParams params11b = this.thirdCollageView.getLayoutParams();
        double d5d = (double) screenWidth;
        Double.isNaN(d5d);
        params11b.height = (int) (d5d / 3.9d);
        ViewGroup.LayoutParams params1b = this.thirdCollageView.getLayoutParams();
        double d5 = (double) screenWidth;
        Double.isNaN(d5);
        params1b.width = (int) (d5 / 3.9d);

        ViewGroup.LayoutParams params11c = this.fourthCollageView.getLayoutParams();
        double d6d = (double) screenWidth;
        Double.isNaN(d6d);
        params11c.height = (int) (d6d / 3.9d);
        ViewGroup.LayoutParams params1c = this.fourthCollageView.getLayoutParams();
        double d6 = (double) screenWidth;
        Double.isNaN(d6);
        params1c.width = (int) (d6 / 3.9d);

        ViewGroup.LayoutParams params11d = this.fifthCollageView.getLayoutParams();
        double d7d = (double) screenWidth;
        Double.isNaN(d7d);
        params11d.height = (int) (d7d / 3.9d);
        ViewGroup.LayoutParams params1d = this.fifthCollageView.getLayoutParams();
        double d7 = (double) screenWidth;
        Double.isNaN(d7);
        params1d.width = (int) (d7 / 3.9d);

        ViewGroup.LayoutParams params11e = this.sixthCollageView.getLayoutParams();
        double d8d = (double) screenWidth;
        Double.isNaN(d8d);
        params11e.height = (int) (d8d / 3.9d);
        ViewGroup.LayoutParams params1e = this.sixthCollageView.getLayoutParams();
        double d8 = (double) screenWidth;
        Double.isNaN(d8);
        params1e.width = (int) (d8 / 3.9d);

        ViewGroup.LayoutParams params11f = this.seventhCollageView.getLayoutParams();
        double d9d = (double) screenWidth;
        Double.isNaN(d9d);
        params11f.height = (int) (d9d / 3.9d);
        ViewGroup.LayoutParams params1f = this.seventhCollageView.getLayoutParams();
        double d9 = (double) screenWidth;
        Double.isNaN(d9);
        params1f.width = (int) (d9 / 3.9d);

        // The ninth view is sized before the eighth; the order does not matter, since each block
        // only touches its own view.
        ViewGroup.LayoutParams params11g = this.ninthCollageView.getLayoutParams();
        double d10d = (double) screenWidth;
        Double.isNaN(d10d);
        params11g.height = (int) (d10d / 3.9d);
        ViewGroup.LayoutParams params1g = this.ninthCollageView.getLayoutParams();
        double d10 = (double) screenWidth;
        Double.isNaN(d10);
        params1g.width = (int) (d10 / 3.9d);

        ViewGroup.LayoutParams params11h = this.eighthCollageView.getLayoutParams();
        double d11d = (double) screenWidth;
        Double.isNaN(d11d);
        params11h.height = (int) (d11d / 3.9d);
        ViewGroup.LayoutParams params1h = this.eighthCollageView.getLayoutParams();
        double d11 = (double) screenWidth;
        Double.isNaN(d11);
        params1h.width = (int) (d11 / 3.9d);

        // Every thumbnail listener has the same shape: it opens its editor only when
        // checkStoragePermissions returns true, and otherwise leaves the tap to the permission
        // request.
        this.firstCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    // An explicit intent with no extras; the first thumbnail opens
                    // CollageEditorActivity, and thumbnails two to seven open
                    // CollageEditorActivity2 to 7 in order.
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.secondCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity2.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.thirdCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity3.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.fourthCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity4.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.fifthCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity5.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.sixthCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity6.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        this.seventhCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, CollageEditorActivity7.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        // The eighth thumbnail breaks the numbered pattern and opens PhotoCollageActivity.
        this.eighthCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, PhotoCollageActivity.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

        // The ninth thumbnail opens BorderEditorActivity.
        this.ninthCollageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (HomeActivity.checkStoragePermissions(HomeActivity.this)) {
                    Intent intent = new Intent(HomeActivity.this, BorderEditorActivity.class);
                    HomeActivity.this.startActivity(intent);
                }
            }
        });

    }

    /**
     * Takes a View and returns void, the signature needed for a method named in a layout's onClick
     * attribute.
     */
    public void onRateUS(View view) {
        try {
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + getPackageName())));
        } catch (Exception e) {
        }
    }
}
