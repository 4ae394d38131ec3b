/*
 * Looks up the products whose SKU is in a given list and hands them to a ProductsConsumer as
 * domain Product objects. The single query method submits its work to the application's database
 * executor. There it reads every product row, filters the rows in memory, optionally dumps them to
 * the trace log and converts them. It then posts the consumer call to the activity's UI thread, so
 * the caller returns at once and receives results later.
 */
package com.zaldania.marykay.skinsight.repo;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.ProductDAO;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.domain.cart.Product;
import com.zaldania.marykay.skinsight.i.PresentedActivity;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductsRepository extends AbstractRepository {
    private static final Logger SLFLOG = LoggerFactory.getLogger(ProductsRepository.class);


    public ProductsRepository(PresentedActivity presentedActivity) {
        super(presentedActivity);
    }


    /**
     * Returns immediately and the consumer is called later on the UI thread; an empty SKU list
     * still produces a call, with an empty product list.
     */
    public void queryDBForSKUSAndConsume(List<String> recommendedSKUs, ProductsConsumer productsConsumer) {
        SkinSightApp.getCurrentApplication().executeWithDbQueriesExecutorService(() -> {
            ProductDAO productDAO = AppDatabase.getAppDatabase().productDAO();

            List<ProductEntity> entitiesFromDB = productDAO.getAll();
            List<ProductEntity> productsSK = new ArrayList<>();
            for (ProductEntity pe : entitiesFromDB) {
                // Filtering uses List.contains, so each row costs a scan of recommendedSKUs, and
                // the result keeps the database order, not the SKU list order; for example SKUs
                // [B, A] against rows A, B, C yields A then B, and a SKU repeated in the list
                // still selects each matching row once.
                if(recommendedSKUs.contains(pe.getSku())) {
                    productsSK.add(pe);
                }
            }
            // The guard keeps the string building for both trace dumps from running when trace
            // logging is off.
            if (SLFLOG.isTraceEnabled()) {
                SLFLOG.trace("ProductsRepository.queryDBForSKUSAndConsume got from db {} products ", productsSK.size());
                SLFLOG.trace("ProductsRepository.queryDBForSKUSAndConsume got from db SKUs \n{} ", Stream.of(productsSK)
                        .map(p ->
                                " |SKU: " + p.getSku() +
                                        " |SEC: " + p.getSection() +
                                        " |ORD: " + p.getOrder() +
                                        " | " + p.getSkinSightCategory() +
                                        " | " + p.getSkinSightTimeOfDay() +
                                        " | " + p.getBrand() +
                                        " | " + p.getLabel()
                        )
                        .collect(Collectors.joining(" , \n")));
                SLFLOG.trace("ProductsRepository.queryDBForSKUSAndConsume got from db entities \n {} ", Stream.of(productsSK)
                        .map(entity -> entity.toString())
                        .collect(Collectors.joining(" \n ")));
            }

            // Conversion happens on the executor thread, so the UI thread receives finished domain
            // objects.
            List<Product> entitiesAsDomainModel = Stream.of(productsSK).map(ProductEntity::asDomainProduct).toList();
            SLFLOG.debug("ProductsRepository.productsRecommended : {} got from DB", productsSK.size());
            SLFLOG.debug("ProductsRepository.productsRecommended : {} entitiesAsDomainModel handded ot be executed on the UI thread by the activity", entitiesAsDomainModel.size());
            // Posting through the activity makes the consumer run on the UI thread rather than on
            // the executor thread that did the query.
            presentedActivity.runOnUiThread(() -> {
                productsConsumer.withProducts(entitiesAsDomainModel);
            });
        });
    }

}
