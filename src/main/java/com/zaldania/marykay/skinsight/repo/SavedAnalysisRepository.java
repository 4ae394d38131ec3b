/*
 * Saves, restores, lists and deletes skin analysis sessions. Each session is stored as one
 * database row holding five measure values and image file names, plus cart item rows linked by
 * that row's ID, plus PNG files in the app's private images directory. Public instance methods
 * hand their work to the application's database executor and report results through callback
 * interfaces posted to the activity's UI thread. The constructor fills the static savedAnalysisDAO
 * that the static helpers read, so an instance must exist before those helpers are called. Image
 * names are built from the row ID and the measure name, which is how the delete methods find the
 * files again.
 */
package com.zaldania.marykay.skinsight.repo;

import android.content.Context;

import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.common.BitmapSaveAndLoad;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.CartItemDAO;
import com.zaldania.marykay.skinsight.db.CartItemEntity;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.db.SavedAnalysisDAO;
import com.zaldania.marykay.skinsight.db.SavedAnalysisEntity;
import com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure;
import com.zaldania.marykay.skinsight.domain.analysis.AnalysisResult;
import com.zaldania.marykay.skinsight.domain.analysis.EvaluationSession;
import com.zaldania.marykay.skinsight.domain.analysis.MeasureData;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.domain.cart.ShoppingCart;
import com.zaldania.marykay.skinsight.i.PresentedActivity;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure.EYES;
import static com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure.SKIN_TYPE;
import static com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure.TEXTURE;
import static com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure.UNEVEN_SKIN_TONE;
import static com.zaldania.marykay.skinsight.domain.SkinAnalysisMeasure.WRINKLES;

public class SavedAnalysisRepository extends AbstractRepository {
    private static final Logger SLFLOG = LoggerFactory.getLogger(SavedAnalysisRepository.class);
    /**
     * 86,400,000 ms; eight days is 691,200,000, which still fits in an int, so the products
     * computed below do not overflow.
     */
    public static final int ONE_DAY_MILLISECONDS = 24 * 60 * 60 * 1000;
    /**
     * Static but assigned by every constructor, so it is null until an instance has been built.
     */
    public static SavedAnalysisDAO savedAnalysisDAO;
    /**
     * Used only to format dates for log messages.
     */
    public static final DateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
    private CartItemDAO cartItemDAO;
    private ProductDAO productDAO;

    public SavedAnalysisRepository(PresentedActivity presentedActivity) {
        super(presentedActivity);
        // All three DAOs come from the shared AppDatabase when the repository is built.
        cartItemDAO = AppDatabase.getAppDatabase().cartItemDAO();
        savedAnalysisDAO = AppDatabase.getAppDatabase().savedAnalysisDAO();
        productDAO = AppDatabase.getAppDatabase().productDAO();
    }

    public void listEvaluationSessions(AnalysisListConsumer consumer) {
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() -> listEvaluationSessionsInTh(consumer));
    }

    /**
     * Runs on the executor thread; the fetched list is posted unchanged to the consumer on the UI
     * thread.
     */
    private void listEvaluationSessionsInTh(AnalysisListConsumer consumer) {
        Date startDate8DaysAgo = new Date();
        // The cutoff is now minus eight days; for example, now = 1,000,000,000,000 ms gives
        // 999,308,800,000 ms, which is passed to the DAO as epoch milliseconds.
        startDate8DaysAgo.setTime(new Date().getTime() - 8 * ONE_DAY_MILLISECONDS);
        SLFLOG.trace("listEvaluationSessionsInTh - startDate8DaysAgo {}", DATE_FORMAT.format(startDate8DaysAgo));
        List<SavedAnalysisEntity> fromDAO = savedAnalysisDAO.getAllOrdDate(startDate8DaysAgo.getTime());
        presentedActivity.runOnUiThread(() -> consumer.withTheseSavedAnalysis(fromDAO));
    }

    public void loadEvaluationSession(long savedAnalysisID, RestoredEvaluationSessionConsumer restoredEvaluationSessionConsumer) {
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() ->
                loadEvaluationSessionInTh(savedAnalysisID, restoredEvaluationSessionConsumer));
    }

    private void loadEvaluationSessionInTh(long savedAnalysisID, RestoredEvaluationSessionConsumer restoredEvaluationSessionConsumer) {
        // The ID must refer to an existing save, because the row's getters are called directly on
        // the result.
        SavedAnalysisEntity savedAnalysisEntity = savedAnalysisDAO.getById(savedAnalysisID);
        EvaluationSession es = new EvaluationSession();
        es.setSkinType(savedAnalysisEntity.getSelectedSkinType());
        es.setAnalysisName(savedAnalysisEntity.getAnalysisName());
        AnalysisResult analysisResult = es.getAnalysisResult();

        // Each measure pairs its stored value with the bitmap loaded from the file name saved for
        // it; these five calls mirror the five blocks in saveEvaluationSessionInTh.
        analysisResult.setAnalysisMeasureValue(SKIN_TYPE,
                new MeasureData(savedAnalysisEntity.getMeasureValueSkinType(), BitmapSaveAndLoad.loadFromInternalStorage(savedAnalysisEntity.getMeasureImageSkinType())));
        analysisResult.setAnalysisMeasureValue(UNEVEN_SKIN_TONE,
                new MeasureData(savedAnalysisEntity.getMeasureValueUnevenSkinTone(), BitmapSaveAndLoad.loadFromInternalStorage(savedAnalysisEntity.getMeasureImageUnevenSkinTone())));
        analysisResult.setAnalysisMeasureValue(TEXTURE,
                new MeasureData(savedAnalysisEntity.getMeasureValueTexture(), BitmapSaveAndLoad.loadFromInternalStorage(savedAnalysisEntity.getMeasureImageTexture())));
        analysisResult.setAnalysisMeasureValue(EYES,
                new MeasureData(savedAnalysisEntity.getMeasureValueEyes(), BitmapSaveAndLoad.loadFromInternalStorage(savedAnalysisEntity.getMeasureImageEyes())));
        analysisResult.setAnalysisMeasureValue(WRINKLES,
                new MeasureData(savedAnalysisEntity.getMeasureValueWrinkles(), BitmapSaveAndLoad.loadFromInternalStorage(savedAnalysisEntity.getMeasureImageWrinkles())));

        ShoppingCart shoppingCart = es.getShoppingCart();
        // Cart rows are fetched by the row's analysis ID, and each SKU is resolved to its current
        // product row, so the restored cart uses today's product data with the saved quantities.
        List<CartItemEntity> shoppingCartItemsFromJNDB = cartItemDAO.getAllForAnalysis(savedAnalysisEntity.getAnalysisID());
        Stream.of(shoppingCartItemsFromJNDB).forEach(cie -> {
            ProductEntity productEntity = productDAO.getById(cie.getSku());
            Product product = productEntity.asDomainProduct();
            shoppingCart.addProductInCart(product, cie.getQuantity());
        });
        // Only a fully built session reaches the UI thread; if any load step throws, the consumer
        // is never called.
        presentedActivity.runOnUiThread(() -> restoredEvaluationSessionConsumer.useRestoredEvaluationSession(es));
    }

    /**
     * Receives, on the UI thread, a session rebuilt by loadEvaluationSession.
     */
    public interface RestoredEvaluationSessionConsumer {
        void useRestoredEvaluationSession(EvaluationSession loadedFrom);
    }

    /**
     * Delegates to deleteEvaluationSessionTh on the executor; no callback reports completion.
     */
    public void deleteEvaluationSession(long savedAnalysisId) {
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() -> deleteEvaluationSessionTh(savedAnalysisId));
    }

    /**
     * Static and synchronous: it queries on the calling thread and needs savedAnalysisDAO to have
     * been set by a constructor.
     */
    public static boolean isSavesEmpty() {
        return savedAnalysisDAO.getAll().size() == 0;
    }

    public static void deleteAllEvaluations() {
        // Runs on the caller's thread and deletes every file in the images directory, not only
        // measure images, before removing all saved rows.
        File directory = SkinSightApp.getCurrentApplication().getApplicationContext().getDir(
                BitmapSaveAndLoad.SKIN_SIGHT_IMAGES_DIRECTORY, Context.MODE_PRIVATE);
        File[] files = directory.listFiles();
        for (File fileToBeDeleted : files) {
            Boolean isFileDeleted = fileToBeDeleted.delete();
            System.out.println(isFileDeleted ? "Deleted" : "Error while deleting");
        }
        savedAnalysisDAO.nukeSaves();
    }

    public static void deleteOldEvaluations() {
        Date limitDate = new Date();
        // Uses the same eight-day cutoff as listEvaluationSessionsInTh.
        limitDate.setTime(new Date().getTime() - 8 * ONE_DAY_MILLISECONDS);
        File directory = SkinSightApp.getCurrentApplication().getApplicationContext().getDir(
                BitmapSaveAndLoad.SKIN_SIGHT_IMAGES_DIRECTORY, Context.MODE_PRIVATE);
        File[] files = directory.listFiles();
        // For each old ID, files are matched on the forAnalysis_<id>_measure fragment of
        // imageFileName's pattern; the text on both sides of the ID keeps ID 7 from matching
        // ImageFile_forAnalysis_17_measure_EYES.png or ImageFile_forAnalysis_71_measure_EYES.png.
        for (long analysisID : savedAnalysisDAO.getOldSavesId(limitDate.getTime())) {
            for (File fileToBeDeleted : files) {
                if (fileToBeDeleted.getName().contains("forAnalysis_" + analysisID + "_measure")) {
                    Boolean isFileDeleted = fileToBeDeleted.delete();
                    System.out.println(isFileDeleted ? "Deleted" : "Error while deleting");
                }
            }
        }
        // Rows are removed only after their files, because the IDs used to find the files come
        // from those rows.
        savedAnalysisDAO.nukeOldSaves(limitDate.getTime());
    }

    /**
     * Removes the database row and its measure image files.
     */
    public void deleteEvaluationSessionTh(long savedAnalysisId) {
        // Runs on the calling thread. The file names are rebuilt from the ID for every
        // SkinAnalysisMeasure value rather than read from the row, so this relies on imageFileName
        // producing the same names the save used.
        SavedAnalysisEntity savedAnalysisEntity = savedAnalysisDAO.getById(savedAnalysisId);
        savedAnalysisDAO.delete(savedAnalysisEntity);
        for (SkinAnalysisMeasure measure : SkinAnalysisMeasure.values()) {
            BitmapSaveAndLoad.getFileInImagesDirectory(imageFileName(savedAnalysisId, measure)).delete();
        }
    }

    public void saveEvaluationSession(EvaluationSession evaluationSessionToBeSaved, OnAnalysisSavedOKCB onAnalysisSavedOKCB, OnAnalysisSaveFailedCB onAnalysisSaveFailedCB) {
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() ->
                saveEvaluationSessionInTh(evaluationSessionToBeSaved, onAnalysisSavedOKCB, onAnalysisSaveFailedCB)
        );
    }

    private void saveEvaluationSessionInTh(EvaluationSession evaluationSessionToBeSaved, OnAnalysisSavedOKCB onAnalysisSavedOKCB, OnAnalysisSaveFailedCB onAnalysisSaveFailedCB) {
        try {
            // An empty row is inserted first so that the database assigns the ID that the image
            // file names and cart rows need; the row is then read back, filled in and written with
            // update.
            SavedAnalysisEntity emptySavedAnalysisEntity = new SavedAnalysisEntity();
            long autoIncrementedID = savedAnalysisDAO.insert(emptySavedAnalysisEntity);
            SavedAnalysisEntity savedAnalysisEntityReadFromDB = savedAnalysisDAO.getById(autoIncrementedID);
            savedAnalysisEntityReadFromDB.setAnalysisName(evaluationSessionToBeSaved.getAnalysisName());
            savedAnalysisEntityReadFromDB.setSelectedSkinType(evaluationSessionToBeSaved.getSkinType());

            AnalysisResult analysisResult = evaluationSessionToBeSaved.getAnalysisResult();
            // Skin Type
            MeasureData skinTypeMeasure = analysisResult.getValueForAnalysisMeasure(SKIN_TYPE);
            String imageFileNameSkinType = imageFileName(autoIncrementedID, SKIN_TYPE);
            // Each of the five blocks writes the measure's bitmap to internal storage under an
            // ID-based name, then records both the value and that name on the row.
            BitmapSaveAndLoad.saveToInternalStorage(skinTypeMeasure.getImage(), imageFileNameSkinType);
            savedAnalysisEntityReadFromDB.setMeasureValueSkinType(skinTypeMeasure.getValue());
            savedAnalysisEntityReadFromDB.setMeasureImageSkinType(imageFileNameSkinType);
            // uneven skin tone
            MeasureData unevenSkinToneMeasure = analysisResult.getValueForAnalysisMeasure(UNEVEN_SKIN_TONE);
            String imageFileNameUneveSkinTone = imageFileName(autoIncrementedID, UNEVEN_SKIN_TONE);
            BitmapSaveAndLoad.saveToInternalStorage(unevenSkinToneMeasure.getImage(), imageFileNameUneveSkinTone);
            savedAnalysisEntityReadFromDB.setMeasureValueUnevenSkinTone(unevenSkinToneMeasure.getValue());
            savedAnalysisEntityReadFromDB.setMeasureImageUnevenSkinTone(imageFileNameUneveSkinTone);
            // Texture
            MeasureData textureMeasure = analysisResult.getValueForAnalysisMeasure(TEXTURE);
            String imageFileNameTexture = imageFileName(autoIncrementedID, TEXTURE);
            BitmapSaveAndLoad.saveToInternalStorage(textureMeasure.getImage(), imageFileNameTexture);
            savedAnalysisEntityReadFromDB.setMeasureValueTexture(textureMeasure.getValue());
            savedAnalysisEntityReadFromDB.setMeasureImageTexture(imageFileNameTexture);
            // Eyes
            MeasureData eyesMeasure = analysisResult.getValueForAnalysisMeasure(EYES);
            String imageFileNameEyes = imageFileName(autoIncrementedID, EYES);
            BitmapSaveAndLoad.saveToInternalStorage(eyesMeasure.getImage(), imageFileNameEyes);
            savedAnalysisEntityReadFromDB.setMeasureValueEyes(eyesMeasure.getValue());
            savedAnalysisEntityReadFromDB.setMeasureImageEyes(imageFileNameEyes);
            // Wrinkles
            MeasureData wrinklesMeasure = analysisResult.getValueForAnalysisMeasure(WRINKLES);
            String imageFileNameWrinkles = imageFileName(autoIncrementedID, WRINKLES);
            BitmapSaveAndLoad.saveToInternalStorage(wrinklesMeasure.getImage(), imageFileNameWrinkles);
            savedAnalysisEntityReadFromDB.setMeasureValueWrinkles(wrinklesMeasure.getValue());
            savedAnalysisEntityReadFromDB.setMeasureImageWrinkles(imageFileNameWrinkles);

            // The save time is stamped just before the row update.
            Date dateWhenWasSaved = new Date();
            SLFLOG.debug("saveEvaluationSessionInTh dateWhenWasSaved {}", DATE_FORMAT.format(dateWhenWasSaved));
            savedAnalysisEntityReadFromDB.setDateWhenWasSaved(dateWhenWasSaved);

            savedAnalysisDAO.update(savedAnalysisEntityReadFromDB);

            // Each cart entry becomes a CartItemEntity holding the new analysis ID, the product
            // SKU and the quantity; all of them are inserted in one batch after the row update.
            List<CartItemEntity> cartItems =
                    Stream.of(evaluationSessionToBeSaved.getShoppingCart().getProductAndQ())
                            .map(pq -> new CartItemEntity(autoIncrementedID, pq.getKey().getSku(), pq.getValue()))
                            .toList();
            cartItemDAO.insertAll(cartItems.toArray(new CartItemEntity[cartItems.size()]));

            // Success is reported only after both the row and the cart items have been written.
            presentedActivity.runOnUiThread(() -> {
                onAnalysisSavedOKCB.savedSuccessfully();
            });
        } catch (Exception e) {
            // Any failure is logged, reported to the failure callback on the UI thread with the
            // exception message, and then rethrown to the executor.
            SLFLOG.error("SavedAnalysisRepository.saveEvaluationSessionInTh {} ", e.getMessage());
            SLFLOG.error("SavedAnalysisRepository.saveEvaluationSessionInTh ", e);
            presentedActivity.runOnUiThread(() -> {
                onAnalysisSaveFailedCB.savedHasFailed(e.getMessage());
            });
            throw e;
        }
    }

    private String imageFileName(long autoIncrementedID, SkinAnalysisMeasure measure) {
        // Produces names such as ImageFile_forAnalysis_42_measure_EYES.png; deleteOldEvaluations
        // matches on part of this pattern, so the two must change together.
        return "ImageFile_" + "forAnalysis_" + autoIncrementedID + "_measure_" + measure.name() + ".png";
    }


    /**
     * Called on the UI thread after saveEvaluationSession has written everything.
     */
    public interface OnAnalysisSavedOKCB {
        void savedSuccessfully();
    }

    /**
     * Called on the UI thread with the exception's message, which can be null when the exception
     * carries none.
     */
    public interface OnAnalysisSaveFailedCB {
        void savedHasFailed(String errorMessage);
    }
}
