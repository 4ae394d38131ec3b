package com.zaldania.marykay.skinsight.ux.share;

import android.content.Intent;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.pdf.PrintedPdfDocument;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.android.R;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.externals.firebase.FirebaseAnalyticsHelper;
import com.zaldania.marykay.skinsight.i.abstr.BaseActivity;
import com.zaldania.marykay.skinsight.repo.TranslationsRepository;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Lays out the product list view by view, draws each screen onto an A4 PDF page, then offers the
 * file through a share chooser. One PDF is built per instance.
 */
public class ShareActivity extends BaseActivity {
    private LinearLayout productsLayout;
    /**
     * A4, no margins, color. Pages are opened with startPage using numbers from 0.
     */
    private final PrintedPdfDocument pdfDocument = new PrintedPdfDocument(this, new PrintAttributes.Builder()
            .setMediaSize(PrintAttributes.MediaSize.ISO_A4)
            .setMinMargins(PrintAttributes.Margins.NO_MARGINS)
            .setColorMode(PrintAttributes.COLOR_MODE_COLOR).build());
    /**
     * The FileProvider configuration must cover this cache subfolder, or getUriForFile throws
     * IllegalArgumentException.
     */
    private final String directoryPath = SkinSightApp.getCurrentApplication().getCacheDir().toString() + "/images";
    private final String pdfFilename = directoryPath+"/results.pdf";
    /**
     * Category id to its products. Products are removed and empty categories are dropped as pages
     * use them.
     */
    TreeMap<Integer,List<Product>> sortedProductsMap = new TreeMap<>();
    /**
     * removeAll matches against this list, so it relies on Product equality.
     */
    private List<Product> productsAlreadyAdded = new ArrayList<>();
    private boolean finishedAddingProducts = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        //Creates a SortedMap out of the map passed in the intent
        HashMap map = (HashMap) intent.getSerializableExtra("map");
        sortedProductsMap.putAll(map);

        setContentView(R.layout.pdf_layout);

        productsLayout = findViewById(R.id.pdf_products);

        ImageView logo = findViewById(R.id.pdf_logo);
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("es")) {
            logo.setImageResource(R.drawable.share_logo_usa_spanish);
        }
        if (SkinSightApp.getCurrentApplication().getAppPreferences().getLanguage().equals("fr")) {
            logo.setImageResource(R.drawable.share_logo_canada_french);
        }

        buildPdf();
    }

    private void buildPdf(){
        //Begin the process page by page starting with the first page
        putNextProductPageViews(0);
    }

    /**
     * This edits the lists from the intent map in place. Empty categories are dropped so a later
     * page does not print a label with no products.
     */
    private void removeAddedProductsFromMap(){
        //Remove added products and empty arrays (or categories) from sortedProductsMap
        TreeMap<Integer,List<Product>> newSortedProductsMap = new TreeMap<>();
        for(Map.Entry entry: sortedProductsMap.entrySet()){
            ((List)entry.getValue()).removeAll(productsAlreadyAdded);
            if(!((List)entry.getValue()).isEmpty()){
                newSortedProductsMap.put((Integer) entry.getKey(),(List<Product>) entry.getValue());
            }
        }
        sortedProductsMap = newSortedProductsMap;
    }

    private void onPageFinished(int pageNumber){
        // Only after the last page is finished. Otherwise the next page number is built.
        if(finishedAddingProducts){
            //Exports the document to a pdf file
            File pdfFile = new File(pdfFilename);
            try {
                new File(directoryPath).mkdirs();
                // If the file exists this does nothing. FileOutputStream then overwrites the
                // previous results.pdf.
                pdfFile.createNewFile();
                try (OutputStream outputStream = new FileOutputStream(pdfFile)) {
                    pdfDocument.writeTo(outputStream);
                } finally {
                    // A closed document cannot take more pages, so this runs once, after the
                    // final page.
                    pdfDocument.close();
                }

                //Share the pdf file as attachment
                Intent shareIntent = new Intent();
                shareIntent.setType("application/pdf");
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, TranslationsRepository.getInstance().getTranslation("share.email.subject"));
                Uri uri = FileProvider.getUriForFile(this, "com.zaldania.marykay.skinsight.fileprovider", pdfFile);
                shareIntent.putExtra(Intent.EXTRA_STREAM,  uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The chooser's return arrives in onActivityResult, which finishes the activity.
                startActivityForResult(Intent.createChooser(shareIntent,"Share to..."),1);
            } catch (IOException e) {
                FirebaseAnalyticsHelper.getInstance().logShareResults(false);
                // Back is ignored here, so a failed export ends the screen itself.
                finish();
            }
        } else {
            //If we haven't added all the products to the pdf yet the next page is built
            putNextProductPageViews(pageNumber+1);
        }
    }

    //Get the order of the category
    public int getOrder(Integer categ){
        // A missing or non-numeric order gives 0, so that category sorts before any positive
        // order. For example, orders "2" and "1" put the "1" category first.
        String order = TranslationsRepository.getInstance().getTranslation("regimen.category.order."+ categ);
        int orderInteger;
        try {
            orderInteger = Integer.parseInt(order);
        } catch (NumberFormatException e) {
            orderInteger = 0;
        }
        return orderInteger;
    }

    //Adds products to existing page or creates new one if needed
    private void putNextProductPageViews(int pageNumber){
        //If we are creating a new page:
        if (pageNumber > 0){
            //Hide logo and title
            findViewById(R.id.pdf_title_section).setVisibility(View.GONE);
            //Reset the products view
            productsLayout.removeAllViews();
            //Remove the products added previously
            removeAddedProductsFromMap();
        }

        int productSlots;
        // The first page still shows the title section, so it holds 9 products. Later pages hide
        // it and hold 12.
        if (pageNumber == 0){
            //If we are on the first page we have 9 product slots
            productSlots = 9;
        } else {
            //If we are on a new page we have 12 product slots
            productSlots = 12;
        }

        // create a new page
        PdfDocument.Page page = pdfDocument.startPage(pageNumber);

        //Keys of the sorted product map (list of categories)
        List<Integer> categorys = new ArrayList<>(sortedProductsMap.keySet());

        //Values of the sorted product map (list of products)
        List<List<Product>> lists = new ArrayList<>(sortedProductsMap.values());


        Map<Integer, List<Product>> sortedMapForPdf = new HashMap<Integer, List<Product>>();

        for(int iterator = 0; iterator < categorys.size(); iterator++){
            sortedMapForPdf.put(categorys.get(iterator), lists.get(iterator));
        }
        //Order categories by their translated category order
        Comparator<Integer> customCategoryOrderComparator = (o1, o2)-> {
            // Ties keep TreeMap key order, because Collections.sort is stable.
            return getOrder(o1) - getOrder(o2);
        };

        Collections.sort(categorys, customCategoryOrderComparator);


        // This counts products on this page only and is compared with the page's slot count.
        int productCount = 0;
        //Loop for each category
        for (int categs = 0; categs < categorys.size(); categs++){
            //Add a category label at the beginning of the category
            addCategoryLabelView(categorys.get(categs));

            //Loop for each product of the category
            for (Product product: sortedMapForPdf.get(categorys.get(categs))){
                //Adds a product to the page
                addProductView(product);
                //Stores the product to remember not to add it again to following pages
                productsAlreadyAdded.add(product);
                productCount++;

                // When the page is full it stops here. A category split across pages gets its
                // label again at the top of the next page.
                if (productCount == productSlots){
                    //If page is finished then trigger page callback that will start the next page
                    finishPage(pageNumber, page);
                    return;
                } else {
                    //If current page not finished yet then add a separator if it's not the last product on the category
                    if (product != sortedMapForPdf.get(categorys.get(categs)).get(sortedMapForPdf.get(categorys.get(categs)).size() - 1)) {
                        View horizontalSeparator = LayoutInflater.from(this).inflate(R.layout.pdf_product_separator, productsLayout, false);
                        productsLayout.addView(horizontalSeparator);
                    }
                }
            }

            //After the last product of the category is added then add a different separator (bolder)
            View finalSeparator = LayoutInflater.from(this).inflate(R.layout.pdf_final_separator, productsLayout, false);
            productsLayout.addView(finalSeparator);
        }

        //Once we add all the products make global flag turn true so we know that the pdf is finished
        finishedAddingProducts = true;

        //Add a "final" text to the end of the pdf
        View finalTextView = LayoutInflater.from(this).inflate(R.layout.pdf_final_text, productsLayout, false);
        if(productsLayout != null)
            productsLayout.addView(finalTextView);

        //Finishes the page. If it's the last page it will continue and export that page to a pdf and finish.
        //If it's not the last page it will create a new one and repeat.
        finishPage(pageNumber, page);
    }

    //Calls the callback once the page is finished
    private void finishPage(int pageNumber, PdfDocument.Page page) {
        // Drawing waits 1500 ms on the main thread so the views can lay out and Glide can load
        // images. The page shows whatever has loaded by then.
        new Handler().postDelayed(() -> {
            // Draws the whole root layout, so the title section appears on page 0 only.
            findViewById(R.id.pdf_root).draw(page.getCanvas());
            pdfDocument.finishPage(page);
            //Will call the callback
            onPageFinished(pageNumber);
        },1500);
    }

    //Adds a category label view at the top of the products
    private void addCategoryLabelView(Integer category){
        View categoryView = LayoutInflater.from(this).inflate(R.layout.pdf_category_label, productsLayout, false);
        TextView categoryLabel = categoryView.findViewById(R.id.category_name);
        categoryLabel.setText(TranslationsRepository.getInstance().getTranslation("regimen.category." + category));
        productsLayout.addView(categoryView);
    }

    //Add a product view to the page
    private void addProductView(Product product){
        View productView = LayoutInflater.from(this).inflate(R.layout.pdf_product, productsLayout, false);
        // SIZE_ORIGINAL loads the image at full size instead of scaling it to the view.
        Glide.with(SkinSightApp.getAppContext())
                .load(product.getImgUrl())
                .apply(new RequestOptions().override(Target.SIZE_ORIGINAL))
                .into((ImageView) productView.findViewById(R.id.product_image));

        ((TextView)productView.findViewById(R.id.product_name)).setText(Html.fromHtml(product.getLabel() + " - " + product.getSku()));
        ((TextView)productView.findViewById(R.id.formula)).setText(product.formula());
        ((TextView)productView.findViewById(R.id.when_to_use_text)).setText(product.getSkinSightTimeOfDay().getWhenToUse());
        ((TextView)productView.findViewById(R.id.disclaimer)).setText(product.disclaimer());

        productsLayout.addView(productView);
    }

    //User cannot use go back button while producing the pdf
    @Override
    public void onBackPressed() {
        // Back is ignored, so the page chain that keeps posting itself is not cut off midway.
        return;
    }

    //Once user returns from sharing the pdf file finishes the activity
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success is logged unless the chooser was cancelled with no data. The activity finishes
        // in every case.
        if (resultCode != RESULT_CANCELED || data != null)
            FirebaseAnalyticsHelper.getInstance().logShareResults(true);
        finish();
    }


}
