/*
 * Builds a TranslationEntity database row from a translation key and its value.
 */
package com.zaldania.marykay.skinsight.ux.translation;

import com.zaldania.marykay.skinsight.db.TranslationEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslationAsEntity {
private static final Logger SLFLOG = LoggerFactory.getLogger(TranslationAsEntity.class);

	public static TranslationEntity fromTranslationData(String key, String value) {
		return new TranslationEntity(key, value);
	}

}
