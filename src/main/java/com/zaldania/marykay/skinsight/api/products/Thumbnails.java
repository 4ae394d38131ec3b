package com.zaldania.marykay.skinsight.api.products;

/**
 * Gson target for a product's "thumbnails" object. Nothing in the app reads its contents, so no
 * fields are mapped and Gson skips the ones the JSON holds.
 */
public class Thumbnails {
}
