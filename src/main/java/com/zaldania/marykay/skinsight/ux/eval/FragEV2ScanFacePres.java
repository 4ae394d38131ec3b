/*
 * Drives the face-scan step of an evaluation. On start it sets up the toolbar, starts the camera
 * view and sets three check flags to false, and each camera frame then arrives through
 * onNewImageFrameAvailable. Every third frame starts a ScanCheckTask, which runs
 * ScanFaceSDKProcessor on the stored photo and updates the flags. After four passing checks it
 * validates the cheek, writes a snapshot, determines biometry and moves on to the processing and
 * results screens. The frame callback clears shouldProcess before starting a task, and the task
 * sets it back to true on its retry paths so sampling resumes.
 */
package com.zaldania.marykay.skinsight.ux.eval;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.util.Log;
import android.widget.Toast;

import butterknife.OnClick;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.ux.main.p.FragmentDestination;
import com.zaldania.marykay.skinsight.ux.main.p.MainActivityPresenter;
import com.zaldania.skindiag_android.skindiag_android.CameraHelpers.StreamCameraManager;
import com.zaldania.skindiag_android.skindiag_android.Model.Biometry;
import com.zaldania.skindiag_android.skindiag_android.Model.SkinDiagPhoto;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FragEV2ScanFacePres extends AbstractEvalFragPresenter<FragEV2ScanFacePres.ViewEV2ScanFace> {

    private static final Logger SLFLOG = LoggerFactory.getLogger(FragEV2ScanFacePres.class);

    /**
     * Each constant ties a label view and a check view to the warning names listed for it. One
     * warning can belong to several constants: "NO FACE" is listed under all three.
     */
    enum IMAGE_CHECK_FLAG {
        PROPER_LIGHT(R.id.label_proper_light, R.id.check_proper_light, new String[]{
                "BAD_ILLUMINATION",
                "BLURRY_IMAGE",
                "FACE_UNEVEN_LIGHT",
                "NO FACE",
                "FACE_OUT_OF_FRAME",
                "CLOSED_EYES"
        }),
        FACE_ALIGNMENT(R.id.label_face_alignment, R.id.check_face_alignment, new String[]{
                "FACE_OUT_OF_FRAME",
                "NO FACE",
                "CLOSED_EYES"
        }),
        EYE_ALIGNMENT(R.id.label_eye_alignment, R.id.check_eye_alignment, new String[]{
                "BAD_POSE",
                "BAD_FACE_DISTANCE",
                "NO FACE"
        });
        final int labelId;
        final int checkId;
        final String[] triggeredByTheseWarnings;

        IMAGE_CHECK_FLAG(int labelId, int checkId, String[] triggeredByTheseWarnings) {
            this.labelId = labelId;
            this.checkId = checkId;
            this.triggeredByTheseWarnings = triggeredByTheseWarnings;
        }
    }

    /**
     * displayFlags receives the same checkFlagsStates map object that the presenter changes in
     * place, not a copy.
     */
    interface ViewEV2ScanFace extends AbstractEvalFragPresenter.EvalFragView<FragEV2ScanFacePres> {

        void displayFlags(Map<IMAGE_CHECK_FLAG, Boolean> checkFlagsStates);

        void setupTheCameraView();

        void stopCameraView();

        void cleanCameraView();

        void stopDidUpdateListener();

    }


    /**
     * Latest camera frame, replaced on every call to onNewImageFrameAvailable and read by
     * ScanCheckTask on its background thread.
     */
    private SkinDiagPhoto skindiag;
    /**
     * Counts frames since the last task start and stays in the range 0 to 2.
     */
    private int nbFrames= 0;
    private boolean previousFrameWasGood = false;
    /**
     * Number of checks that passed computeCheckFlags since the last reset; the fourth lets the
     * scan go on, and a FaceSDKException or CheekSDKException resets it to 0.
     */
    private int nbGoodFrames = 0;
    private boolean didBiometryFail = false;
    /**
     * Sampling gate, written both by the frame callback and by ScanCheckTask on the background
     * thread.
     */
    public boolean shouldProcess =true;




    private float lightingMin = 0.65f;
    private float offsetMin = 0.4f;
    private float offsetMax = 0.7f;
    private float rotationMin = 0.40f;
    private float rotationMax = 0.65f;

    /**
     * Filled with false for every flag in onFragmentStart and then updated in place by
     * computeCheckFlags.
     */
    private Map<IMAGE_CHECK_FLAG, Boolean> checkFlagsStates = new HashMap<>();

    private int goodSnapshotsCounter = 0;

    protected FragEV2ScanFacePres(ViewEV2ScanFace presentedScanFace, MainActivityPresenter mainActPres) {
        super(presentedScanFace, mainActPres);
        // Resets the application-wide isFirstResult flag each time a scan presenter is created.
        SkinSightApp.isFirstResult=true;
        FirebaseAnalyticsHelper.getInstance().logEvaluationView();
    }

    private void viewCustomization() {
        // The cast assumes the current destination is a FragmentDestination; any other type throws
        // ClassCastException.
        String title = ((FragmentDestination) getActivityPresenter().getCurrentNavigationDestination()).getFragmentToolbarTitle();
        getActivityPresenter().setToolbarTitle(title);
        getActivityPresenter().showToolbar();
        getActivityPresenter().setNavDrawerEnabled(true);
        getActivityPresenter().hideBottomNavigation();
    }

    /**
     * Sends a GET and returns only the HTTP status; the body is never read. Timeouts are 150 s to
     * connect and 100 s to read, and an IOException goes to the caller.
     */
    private int executeReq(URL url) throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setReadTimeout(100000); // millis
        urlConnection.setConnectTimeout(150000); // millis
        urlConnection.setRequestMethod("GET");
        urlConnection.setDoInput(true);
        urlConnection.connect();
        return urlConnection.getResponseCode();
    }

    /**
     * Reports only whether an active network is connected, not whether any host answers;
     * getActiveNetworkInfo is queried twice.
     */
    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Returns true once the fixed host name resolves and false if the lookup throws.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    public void onFragmentStart() {
        viewCustomization();

        // The remote check runs only while a network is connected; offline, the camera still
        // starts below.
        if (isNetworkAvailable(SkinSightApp.getAppContext())) {

            new AsyncTask<Void, Void, String>() {

                @Override
                protected String doInBackground(Void... voids) {
                    URL url;
                    try {
                        url = new URL("https://token-check.example/app_android.html");

                        // Any status other than 200, and any connection or URL failure, ends up in
                        // the catch below.
                        if (executeReq(url) != 200) { //200 status code means ok
                            throw new Exception();
                        }
                    } catch (Exception e) {
                        // Ends the whole process with exit status -3 from the background thread,
                        // without telling the user.
                        System.exit(-3);
                    }
                    return "OK";
                }

                @Override
                protected void onPostExecute(String html) {
                }
            }.execute();
        }

        SLFLOG.trace("FragEV2ScanFacePres.onFragmentStart");
        getPresentedFragment().setupTheCameraView();
        // Every flag starts false before any frame is checked, so the view first shows every check
        // as unmet.
        Stream.of(IMAGE_CHECK_FLAG.values()).forEach((ife) -> checkFlagsStates.put(ife, false));
        getPresentedFragment().displayFlags(checkFlagsStates);
    }

    @Override
    public void onFragmentStop() {
        SLFLOG.trace("FragEV2ScanFacePres.onFragmentStop (stopCameraView)");
    }

    @Override
    public void onFragmentDestroy() {
        SLFLOG.trace("FragEV2ScanFacePres.onFragmentDestroy (cleanCameraView)");
    }

    @OnClick(R.id.button_revert)
    public void revertButtonClick() {
        // skindiag is only set once a frame has arrived; before that there is no camera to switch.
        if (skindiag != null) {
            skindiag.chooseCamera(StreamCameraManager.CameraDeviceEnum.front);
        }
    }

    /**
     * Every frame is stored, even while sampling is paused. Only every third frame starts a task:
     * nbFrames goes 0, 1, 2 and then resets, so frames 1 and 2 are skipped and frame 3 runs
     * ScanCheckTask. Being synchronized serialises calls on this presenter.
     */
    public synchronized Object onNewImageFrameAvailable (SkinDiagPhoto skindiag){
        this.skindiag = skindiag;

        if (!this.shouldProcess){
            return null;
        }
        SLFLOG.debug("FragEV2ScanFacePres.onNewImageFrameAvailable ...");
        if (nbFrames!=2) {
            nbFrames++;
            return null;
        }
        nbFrames = 0;
        // Sampling pauses before the task starts; the task turns it back on when it retries.
        shouldProcess = false;
        // The task reads skindiag through the presenter, and frames keep replacing that field
        // while sampling is off, so the task works on whichever frame is stored when it reads it.
        new ScanCheckTask(this).execute();
        return null;
    }

    /**
     * Runs one check on AsyncTask's background thread. Android calls onPostExecute only when
     * doInBackground did not call cancel, so the cancel(true) retry paths stop there. Only paths
     * that return without cancelling reach onPostExecute: success, a missing cheek and the two SDK
     * exception catches.
     */
    private static class ScanCheckTask extends AsyncTask<Void, Void,String> {

        private WeakReference<FragEV2ScanFacePres> presenterReference;
        private FragEV2ScanFacePres frag;

        ScanCheckTask(FragEV2ScanFacePres presenter) {
            presenterReference = new WeakReference<>(presenter);
            // The presenter is resolved once here and then held directly in frag for the whole
            // run.
            frag = presenterReference.get();
        }

        protected String doInBackground(Void... voids) {
            frag.shouldProcess = false;

            try {
                ScanFaceSDKProcessor scanFaceSDKProcessor = new ScanFaceSDKProcessor(frag.skindiag);
                // Updates checkFlagsStates in place; a FaceSDKException thrown here is handled by
                // its catch below.
                scanFaceSDKProcessor.computeCheckFlags(frag.checkFlagsStates);
                frag.getPresentedFragment().displayFlags(frag.checkFlagsStates);

                frag.previousFrameWasGood = true;
                frag.nbGoodFrames++;

                // previousFrameWasGood was set to true just above, so the count alone decides.
                // Passing checks one to three re-enable sampling and return, and the fourth goes
                // on: nbGoodFrames 1, 2, 3 returns, then 4 continues.
                if (!frag.previousFrameWasGood || frag.nbGoodFrames!=4) {
                    frag.shouldProcess = true;
                    frag.previousFrameWasGood = false;
                    cancel(true);

                    return null;

                } else {
                    frag.previousFrameWasGood = false;
                }

                FirebaseAnalyticsHelper.getInstance().logScanSuccess();

                frag.nbGoodFrames = 0;

                // Sampling stays off while the snapshot and biometry work runs, so the frame
                // callback starts no second task.
                frag.shouldProcess = false;

                scanFaceSDKProcessor.validateCheek();

                scanFaceSDKProcessor.writeSnapshot();
                // Without a cheek image the method falls through to return null with sampling
                // still off, and onPostExecute decides what happens next.
                if (frag.skindiag.getImageSet().getCheek() != null) {
                    Biometry biometry = frag.skindiag.determineBiometry();

                    // Any biometry error re-enables sampling and cancels, so onPostExecute is
                    // skipped and the scan screen keeps sampling.
                    if (biometry.getErrors().size() != 0) {
                        Log.d("ERROR", "bio.getErrors().size() ");
                        FirebaseAnalyticsHelper.getInstance().logScanTryAgain();
                        frag.shouldProcess = true;
                        frag.previousFrameWasGood = false;
                        cancel(true);
                        return null;
                    }else if(biometry == null){
                        Log.d("ERROR", "bio == null");
                        FirebaseAnalyticsHelper.getInstance().logScanTryAgain();
                        frag.shouldProcess = true;
                        frag.previousFrameWasGood = false;
                        cancel(true);
                        return null;
                    }else{
                        Log.d("ERROR", "Error when tring to navigate");
                        // Navigation to the processing screen is requested on the UI thread before
                        // the zones and the analysis result are handled, so the rest of this
                        // method runs while that screen is being shown.
                        frag.getActivityPresenter().getPresentedActivity().runOnUiThread(() -> frag.navigateTo(FragmentDestination.FRAGMENT_EVALUATION_3_PROCESSING));
                        Log.d("ERROR", "After");

                        // A null zone set re-enables sampling but does not navigate back; the
                        // processing screen has already been requested.
                        if(biometry.getZones(false)==null) {
                            frag.shouldProcess = true;
                            Log.d("ERROR", "bio.getzones");
                            FirebaseAnalyticsHelper.getInstance().logScanTryAgain();
                            cancel(true);
                            return null;
                        }

                        AnalysisResult analysisResult = frag.getActivityPresenter().getEvaluationSession().getAnalysisResult();
                        Log.d("ERROR", "analysis result");
                        // The session's skin type goes into the photo here and, after extraction,
                        // also into the SKIN_TYPE measure of the analysis result.
                        frag.skindiag.setSkinType((float)frag.getActivityPresenter().getEvaluationSession().getSkinType().skinTypeMeasureValue);
                        Log.d("ERROR", "Error setskintype");
                        scanFaceSDKProcessor.extractAnalysisResult(analysisResult, frag.getActivityPresenter().getEvaluationSession().getGender());
                        Log.d("ERROR", "Error scan face sdk");

                        frag.getPresentedFragment().stopDidUpdateListener();
                        analysisResult.getValueForAnalysisMeasure(SkinAnalysisMeasure.SKIN_TYPE).setValue(frag.getActivityPresenter().getEvaluationSession().getSkinType().skinTypeMeasureValue);
                    }
                }
            } catch (Error e) {
                // Errors thrown anywhere in the block are handled as a retry, the same way as the
                // generic Exception catch below.
                Log.d("ERROR", "error e");
                FirebaseAnalyticsHelper.getInstance().logScanTryAgain();
                frag.shouldProcess = true;
                frag.previousFrameWasGood = false;
                cancel(true);
                return null;
            } catch (ScanFaceSDKProcessor.FaceSDKException e) {
                // Unlike the retry catches, this one does not cancel, so onPostExecute runs, sees
                // shouldProcess true and returns; the view shows whatever flags computeCheckFlags
                // left behind.
                frag.nbGoodFrames = 0;
                frag.shouldProcess = true;
                frag.getPresentedFragment().displayFlags(frag.checkFlagsStates);
            } catch (ScanFaceSDKProcessor.CheekSDKException e) {
                frag.nbGoodFrames = 0;
                frag.shouldProcess = true;
                // A toast has to be shown on the UI thread, hence runOnUiThread; this path also
                // reaches onPostExecute and returns there.
                frag.getActivityPresenter().getPresentedActivity().runOnUiThread(() -> SkinSightApp.notifyUserWithAToast (" Whoops! Please Try Again. \n\n Looks like there's a slight problem with your photo.  Please try and take another one." , Toast.LENGTH_LONG));
            }
            catch (Exception e) {
                Log.d("ERROR", String.valueOf(e));
                FirebaseAnalyticsHelper.getInstance().logScanTryAgain();
                frag.shouldProcess = true;
                frag.previousFrameWasGood = false;
                cancel(true);
                return null;
            }

            return null;
        }

        /**
         * Runs on the UI thread only after a check that was not cancelled.
         */
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (frag.didBiometryFail) {
                frag.navigateTo(FragmentDestination.FRAGMENT_EVALUATION_2_SCAN_FACE);
                cancel(true);
                return;
            }
            // The screen is left only when sampling is still off and both the cheek and face image
            // paths exist; otherwise the method returns.
            if (frag.shouldProcess || frag.skindiag.getImageSet().getPathCheek()==null || frag.skindiag.getImageSet().getPathFace()==null) {
                return;
            }else {
                frag.nbGoodFrames = 0;

                frag.skindiag.reset();
                Log.d("NAVIGATION", "CHANGE VIEW");
                // FragEV3ProcessingPres.onFragmentStop also navigates to this overview, through a
                // runnable that navigates at most once.
                frag.navigateTo(FragmentDestination.FRAGMENT_ANALYSIS_0_RESULTS_OVERVIEW);
                cancel(true);
                return;
            }
        }
    }

}
