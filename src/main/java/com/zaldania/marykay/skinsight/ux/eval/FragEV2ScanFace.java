/*
 * Shows a live camera preview inside a face-outline overlay and displays the image checks its
 * presenter reports. onAttach fetches the shared SkinDiagPhoto instance, and every camera method
 * depends on it. onCreateView inflates the data binding, then waits for layout before building the
 * overlay bitmap and the camera-switch button handler. setupTheCameraView picks and configures a
 * camera, shows its preview in cameraFrameLayout and sends each new frame to the presenter. The
 * presenter's results come back through displayFlags. stopDidUpdateListener detaches that frame
 * callback and stops the camera.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraDevice;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;

import butterknife.BindView;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.android.databinding.FragEv2ScanFaceBinding;
import com.zaldania.marykay.skinsight.domain.recom.RecommendationsRepo;
import com.zaldania.marykay.skinsight.i.abstr.AbstractSSFragment;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.skindiag_android.skindiag_android.CameraHelpers.StreamCameraManager;
import com.zaldania.skindiag_android.skindiag_android.Model.SkinDiagPhoto;

import java.util.Arrays;
import java.util.Map;

public class FragEV2ScanFace extends AbstractSSFragment<FragEV2ScanFacePres, MainActivityPresenter.MainView> implements FragEV2ScanFacePres.ViewEV2ScanFace {

    /**
     * Set in onCreateView; the overlay runnable, displayFlags and the camera methods all read it,
     * so they need that call to have run first.
     */
    private FragEv2ScanFaceBinding fragEv2ScanFaceBinding;
  @BindView(R.id.button_revert)

  Button buttonRevert;

    /**
     * Assigned in onAttach and used by every camera method below.
     */
    SkinDiagPhoto skinDiag;


    @Override
    protected int getLayoutResId() {
        return R.layout.frag_ev2_scan_face;
    }

    @Override
    protected FragEV2ScanFacePres createFragmentPresenter() {
        return new FragEV2ScanFacePres(this, getPresentedActivity().getActivityPresenter());
    }

    @Override
    public void setUpTranslations() {
    }

    @Override
    public void displayFlags(Map<FragEV2ScanFacePres.IMAGE_CHECK_FLAG, Boolean> checkFlagsStates) {
        // Each of the three check results is pushed into its own binding variable, and the layout
        // reacts to those variables.
        fragEv2ScanFaceBinding.setEyeAlignment(checkFlagsStates.get(FragEV2ScanFacePres.IMAGE_CHECK_FLAG.EYE_ALIGNMENT));
        fragEv2ScanFaceBinding.setProperLighting(checkFlagsStates.get(FragEV2ScanFacePres.IMAGE_CHECK_FLAG.PROPER_LIGHT));
        fragEv2ScanFaceBinding.setFaceAlignment(checkFlagsStates.get(FragEV2ScanFacePres.IMAGE_CHECK_FLAG.FACE_ALIGNMENT));
        getActivity();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so the camera object exists by the time the view and its
        // handlers are built.
        skinDiag = SkinDiagPhoto.getInstance(context, SkinSightApp.getLicence());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Stored recommendations are cleared only when the network is available, so they can be
        // fetched again.
        if(SkinSightApp.isNetworkAvailable(SkinSightApp.getAppContext())){
            RecommendationsRepo.getInstance().erase();
            RecommendationsRepo.getInstance();
        }

        fragEv2ScanFaceBinding = DataBindingUtil.inflate(inflater, getLayoutResId(), container, false);

        // Posting defers the work until after the first layout pass; before that, the widths,
        // heights and tops read below would still be zero.
        fragEv2ScanFaceBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                //setup the mask overlay
                ImageView cameraOverlay = new ImageView(SkinSightApp.getAppContext());
                cameraOverlay.setClipBounds(fragEv2ScanFaceBinding.cameraFrameLayout.getClipBounds());

                int maskTopSpacing = fragEv2ScanFaceBinding.cameraMask.getTop();
                int maskBottomSpacing = fragEv2ScanFaceBinding.cameraMask.getBottom();

                int overlayWidth = fragEv2ScanFaceBinding.cameraFrameLayout.getWidth();
                int overlayHeight = fragEv2ScanFaceBinding.cameraFrameLayout.getHeight();
                int holeHeight = fragEv2ScanFaceBinding.cameraMask.getHeight();
                // The outline hole keeps a fixed aspect ratio derived from the mask's height, e.g.
                // a height of 905 gives a width of 500.
                int holeWidth = (int) (fragEv2ScanFaceBinding.cameraMask.getHeight() / 1.81);

                // If any size is still zero, neither the overlay nor the revert button's click
                // handler is installed.
                if (overlayWidth > 0 && overlayHeight > 0 && holeWidth > 0 && holeHeight > 0) {
                    //load the mask
                    Drawable mask = SkinSightApp.getAppContext().getDrawable(R.drawable.skinsight_new_faceoutline_hole);


                    //create the mask shape
                    Bitmap maskShape = Bitmap.createBitmap(overlayWidth, overlayHeight, Bitmap.Config.ARGB_8888);
                    Bitmap hole = Bitmap.createBitmap(holeWidth, holeHeight, Bitmap.Config.ARGB_8888);


                    //load the hole
                    Canvas canvasHole = new Canvas(hole);
                    mask.setBounds(0, 0, holeWidth, holeHeight);
                    mask.draw(canvasHole);

                    Canvas canvas = new Canvas(maskShape);
                    // Fills the whole overlay with a mostly opaque white veil (alpha 200 of 255).
                    canvas.drawColor(Color.argb(200, 255, 255, 255));
                    Path holeAsPath = new Path();


                    Paint p = new Paint();
                    p.setColor(0x00000000);
                    // XOR mode makes the outline's opaque pixels largely clear the veil where they
                    // overlap, instead of painting over it.
                    p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.XOR));

                    p.setAlpha(255);
                    p.setStrokeWidth(1);
                    // Centres the hole horizontally and places it at half the mask's top offset,
                    // e.g. an overlay 1080 wide, a hole 500 wide and a top of 200 put it at (290,
                    // 100).
                    canvas.drawBitmap(hole, (overlayWidth - holeWidth) / 2, fragEv2ScanFaceBinding.cameraMask.getTop() / 2, p);
                    cameraOverlay.setImageBitmap(maskShape);



                    ConstraintLayout.LayoutParams layout = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                    // Copies the mask's constraints so the overlay occupies the same place in the
                    // ConstraintLayout as the mask.
                    ConstraintLayout.LayoutParams maskParams = (ConstraintLayout.LayoutParams) fragEv2ScanFaceBinding.cameraMask.getLayoutParams();

                    layout.topToBottom = maskParams.topToBottom;
                    layout.endToEnd = maskParams.endToEnd;
                    layout.startToStart = maskParams.startToStart;
                    layout.bottomToBottom = maskParams.bottomToBottom;

                    cameraOverlay.setLayoutParams(layout);
                    cameraOverlay.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

                    // Negative elevations put the overlay just above the camera preview, while
                    // other children at the default elevation of 0 still draw above both.
                    fragEv2ScanFaceBinding.cameraFrameLayout.setElevation(-2);
                    cameraOverlay.setElevation(-1);

                    fragEv2ScanFaceBinding.mainConstraintLayout.addView(cameraOverlay);

                    fragEv2ScanFaceBinding.buttonRevert.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                        // countdown timer
                        fragEv2ScanFaceBinding.buttonRevert.setEnabled(false);
                        // Keeps the button disabled for one second, with ticks every 10 ms that do
                        // nothing, so quick repeated taps can't trigger overlapping camera
                        // switches.
                        CountDownTimer countDownTimer = new CountDownTimer(1000, 10) {
                          public void onTick(long millisUntilFinished) {

                          }

                          public void onFinish() {
                            fragEv2ScanFaceBinding.buttonRevert.setEnabled(true);

                          }

                        };
                        countDownTimer.start();
                        if (skinDiag.getCamera().getCameraDeviceEnum() == StreamCameraManager
                                .CameraDeviceEnum.front) {
                          // The zoom is set before switching, and it matches the camera being
                          // switched to: 25 for the back camera, 10 for the front, as in
                          // setupTheCameraView.
                          skinDiag.getCamera().zoom_level = 25;
                          skinDiag.switchCamera();
                        } else {
                          Size[] sizesArr = skinDiag.getCamera().getResolution();
                          // When no resolution list is available, the switch to the front camera
                          // goes ahead without a check.
                          if(sizesArr==null){
                            skinDiag.getCamera().zoom_level = 10;
                            skinDiag.switchCamera();
                          }
                          else{
                          // Sorts the sizes in ascending order of pixel count, so the last entry
                          // is the largest.
                          Arrays.sort(sizesArr, (first, second) -> Integer.valueOf(first.getHeight() *
                                  first.getWidth()).compareTo(Integer.valueOf(second.getHeight() * second.getWidth())));
                          // Switching is allowed only when the largest size exceeds 4,800,000
                          // pixels, e.g. 2592x1944 (5,038,848) passes, while 1920x1080 (2,073,600)
                          // shows the resolution alert instead.
                          if (sizesArr[sizesArr.length -1].getHeight()*sizesArr[sizesArr.length -1].getWidth() > 4800000) {// 4.8 megapixels
                            skinDiag.getCamera().zoom_level = 10;
                            skinDiag.switchCamera();
                          } else {
                            String message = TranslationsRepository.getInstance().getTranslation("alert" +
                                    ".camera.resolution");
                            SkinSightApp.notifyUserWithAToast(message, 7);
                          }
                        }
                        }
                      }
                    });
                }

            }
        });
        return fragEv2ScanFaceBinding.getRoot();
    }

    @Override
    public void setupTheCameraView() {
        // cleanCameraView dereferences getCamera(), so a camera must be prepared first.
        if(skinDiag.getCamera()==null) {
            skinDiag.prepareCamera(getActivity());
        }
        cleanCameraView();

        // A consultant ID of CUSTOMER selects the front camera, and any other ID selects the back
        // camera.
        if(SkinSightApp.getCurrentApplication().getAppPreferences().getConsultantID().equals("CUSTOMER")) {
        skinDiag.chooseCamera(StreamCameraManager.CameraDeviceEnum.front);
        }
        else {
        skinDiag.chooseCamera(StreamCameraManager.CameraDeviceEnum.back);
       }
        // The back camera starts at zoom 25 and the front at 10.
        if (skinDiag.getCamera().getCameraDeviceEnum() == StreamCameraManager
                .CameraDeviceEnum.back) {
            skinDiag.getCamera().zoom_level = 25;
        } else {
            skinDiag.getCamera().zoom_level = 10;
        }

        skinDiag.displayIn(fragEv2ScanFaceBinding.cameraFrameLayout);
        // Every updated frame is handed to the presenter, which evaluates it and reports back
        // through displayFlags.
        skinDiag.setDidUpdate(()  -> { fragmentPresenter.onNewImageFrameAvailable(skinDiag); return null;});
    }

    @Override
    public void stopDidUpdateListener() {
        // Replacing the callback with a no-op stops frames reaching the presenter before the
        // camera itself is stopped.
        skinDiag.setDidUpdate(() -> null);
            skinDiag.stopCamera();
    }

    @Override
    public void stopCameraView() {
        skinDiag.stopCamera();
    }

    @Override
    public void cleanCameraView() {
        // Closes the open camera device, if there is one.
        CameraDevice  cameraDevice = skinDiag.getCamera().getCameraDevice();
        if(cameraDevice!=null)cameraDevice.close();
    }

    @Override
    public String getAdobeTag() {
        return null;
    }
}
