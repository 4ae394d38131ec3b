/*
 * Builds a ProductEntity from a ResponseProduct by copying its fields straight across, with three
 * conversions along the way. Price strings become doubles, and a missing or unparseable price
 * becomes 0. The four video fields come from the nested VideoUrl, or fall back to 0, 0, 0 and a
 * null time of day when that object is absent. The associated identifier is the second
 * pipe-separated part of the product identifier, or an empty string when there is none.
 */
package com.zaldania.marykay.skinsight.ux.zeroa;

import com.zaldania.marykay.skinsight.api.products.ResponseProduct;
import com.zaldania.marykay.skinsight.api.products.VideoUrl;
import com.zaldania.marykay.skinsight.db.ProductEntity;
import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProductAsEntity {

    private static final Logger SLFLOG = LoggerFactory.getLogger( ProductAsEntity.class );

    public static ProductEntity fromResponseProduct(ResponseProduct responseProduct) {

        // responseProduct must be non-null, since this trace call dereferences it; getIdentifier()
        // must also return non-null for the split below.
        SLFLOG.trace("ProductEntity.fromResponseProduct responseProduct : {}",  responseProduct.toString());

        int videoOrder = 0;
        int videoSection = 0;
        int videoSkinSightCategory = 0;
        RegimenTimeOfDay videoSkinSightTimeOfDay = null;

        VideoUrl videoUrlObj = responseProduct.getVideoUrlObj();
        String associatedProductIdentifier = "";
        // The pipe is escaped because split takes a regex. For example, "A|B" gives "B" and
        // "A|B|C" gives "B", while "A" and "A|" give "" because split drops trailing empty parts.
        String[] split = responseProduct.getIdentifier().split("\\|");
        if (split.length > 1) {
            associatedProductIdentifier = split[1];
        }

        System.out.println(responseProduct.getSwatchRealtime());

        return new ProductEntity(
                responseProduct.getSwatchRealtime(),
                responseProduct.getBrand(),
                responseProduct.getDescription(),
                responseProduct.getImage(),
                responseProduct.getKey(),
                responseProduct.getLabel(),
                parseDoubleOrNonValid( responseProduct.getPrice() ),
                parseDoubleOrNonValid( responseProduct.getPriceDecimal() ),

                videoUrlObj != null ? videoUrlObj.getOrder() : videoOrder,
                videoUrlObj != null ? videoUrlObj.getSection() : videoSection,
                videoUrlObj != null ? videoUrlObj.getSkinSightCategory() : videoSkinSightCategory,
                videoUrlObj != null ? RegimenTimeOfDay.valueByIntCode( videoUrlObj.getSkinSightTimeOfDay() ) : videoSkinSightTimeOfDay,
                associatedProductIdentifier );
    }

    /**
     * Turns a null or unparseable string into 0, so a real price of zero cannot be told apart from
     * bad input. For example, "12.5" gives 12.5, and both "abc" and null give 0.
     */
    private static double parseDoubleOrNonValid(String stringDouble) {
        if( stringDouble == null ) {
            return 0;
        }
        double valueParsed;
        try {
            valueParsed = Double.valueOf( stringDouble );
        } catch (NumberFormatException nfe) {
            valueParsed = 0;
        }
        return valueParsed;
    }

}
