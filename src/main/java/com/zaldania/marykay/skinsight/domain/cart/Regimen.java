/*
 * Turns a flat product list into the regimen view. Products are dropped if they are outside
 * sections 0 and 3, have no category, or have no time of day or are timed WHENEVER. The rest are
 * grouped by category, and the groups come back keyed in ascending category order. Everything else
 * here is trace logging of the intermediate steps.
 */
package com.zaldania.marykay.skinsight.domain.cart;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.zaldania.marykay.skinsight.domain.RegimenTimeOfDay;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Regimen {
    private static final Logger SLFLOG = LoggerFactory.getLogger(Regimen.class);

    private final List<Product> products;

    public Regimen(List<Product> products) {
        // The list is kept by reference, so later changes by the caller show up in the next asMap
        // call.
        this.products = products;
    }

    //Pull all products from Skin Sight regimen sections 3 and 0
    //Products are ordered by sort order, and then by category (descending)
    //Map by category, return as Map<Integer, List<Product>> with keys sorted and sub-lists sorted

    public Map<Integer, List<Product>> asMap() {
        // Section and order are unboxed or compared directly, so a product that reaches those
        // steps with a null section or order throws NullPointerException.
        List<Product> productList = Stream.of(products)
                        .filter(product -> product.getSkinSightCategory() != null)
                        .filter(product -> product.getSkinSightTimeOfDay() != null && product.getSkinSightTimeOfDay() != RegimenTimeOfDay.WHENEVER)
                        .filter(prod -> prod.getSection() == 3 || prod.getSection() == 0)
                        .sorted((prod1, prod2) -> prod1.getOrder().compareTo(prod2.getOrder()))
                        .sorted((prod1, prod2) -> prod1.getSkinSightCategory().compareTo(prod2.getSkinSightCategory()) * -1)
                        .toList();

        SLFLOG.trace("FragRE0YourRegimenPres.asMap \n{} ", Stream.of(productList).map(p -> p.briefStr() ).collect(Collectors.joining(" , \n")));

        //grouping by category
        Map<Integer, List<Product>> regimenCategoryiesMap = Stream.of(productList)
                                                                  .collect(Collectors.groupingBy(Product::getSkinSightCategory));

        listMapOfLists("\nregimen grouped categories :", regimenCategoryiesMap);
        //groupingBy as above does not keep the key order, so re-sort by category into a LinkedHashMap

        regimenCategoryiesMap = Stream.of(regimenCategoryiesMap)
                .sorted((intListEntry, intListEntry1) -> intListEntry.getKey().compareTo(intListEntry1.getKey()))
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue, (list1, list2) -> list1, LinkedHashMap::new));

        listMapOfLists("\nSORTED ! regimen grouped categories :", regimenCategoryiesMap);

        // Guarded so the per-category strings are built only when trace logging is on.
        if (SLFLOG.isTraceEnabled()) {
            for (Integer category : regimenCategoryiesMap.keySet()) {
                SLFLOG.trace("Product Consumer regimen categ : {} ", category);
                SLFLOG.trace("Product Consumer products : \n{} ",  Stream.of(regimenCategoryiesMap.get(category)).map(product -> product.briefStr() ).collect(Collectors.joining(" , \n")));
            }
        }

        // For example, surviving categories 2, 1, 2 return keys 1 then 2, with the two category-2
        // products sharing one list, so the descending category sort does not decide key order.
        // The merge function in the re-sort never runs, because the entries come from a map with
        // unique keys.
        return regimenCategoryiesMap;
    }

    /**
     * Logs each category key followed by its products' brief strings, and does nothing unless
     * trace logging is enabled.
     */
    private void listMapOfLists(String logmsg, Map<Integer, List<Product>> regimenCategoryiesMap) {
        if (SLFLOG.isTraceEnabled()) {
            SLFLOG.trace(logmsg + " \n{}", Stream.of(regimenCategoryiesMap)
                    .map(entryListi -> entryListi.getKey().toString() + " \\ \n"
                            +
                            Stream.of(entryListi.getValue()).map(product -> product.briefStr()).collect(Collectors.joining(" , \n"))
                    ).collect(Collectors.joining(" \n")));
        }
    }
}
