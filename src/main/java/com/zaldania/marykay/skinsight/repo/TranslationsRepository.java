/*
 * Resolves translation keys to display text and fills in italic markup. A lazily created single
 * instance copies every translation row into a map when it is constructed. getTranslation looks a
 * key up first directly in the database, then in that map, then in Android string resources, and
 * finally rewrites the placeholder text in the result. removeCache empties the map without
 * reloading it.
 */
package com.zaldania.marykay.skinsight.repo;

import com.zaldania.marykay.skinsight.SkinSightApp;
import com.zaldania.marykay.skinsight.db.AppDatabase;
import com.zaldania.marykay.skinsight.db.TranslationEntity;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TranslationsRepository {
    /**
     * Filled once by the constructor; after removeCache it stays empty, which leaves lookups to
     * the database and the resources.
     */
    private Map<String, String> mTranslations = null;
    private static final Logger SLFLOG = LoggerFactory.getLogger(TranslationsRepository.class);
    // Implement as a singleton with volatile instance and lazy init
    private TranslationsRepository() {
        reloadLocaleTranslations();
    }

    private static volatile TranslationsRepository instance;
    /**
     * The first call builds the instance, and the constructor reads all translations from the
     * database on the calling thread.
     */
    public static TranslationsRepository getInstance() {
        if (instance == null) {
            instance = new TranslationsRepository();
        }
        return instance;
    }

    private void reloadLocaleTranslations() {
        mTranslations = new HashMap();
        AppDatabase instance = AppDatabase.getAppDatabase();
        for (TranslationEntity translationEntity :
                instance.translationDAO().getAll()) {
            mTranslations.put(translationEntity.getKeyT(), translationEntity.getValue());
        }
    }

    /**
     * A null key, or a key found in none of the three sources, returns an empty string.
     */
    public String getTranslation(String key) {
        String italicParameter = "";
        // Three keys carry italic parameters stored under companion keys; permissions.title has
        // two of them and switches to the numbered placeholder replacement below.
        if("share.email.title.2".equals(key)) {
            italicParameter = AppDatabase.getAppDatabase().translationDAO().get("share.email.title.2.italic.parameter");
        }
        if ("start.label.info".equals(key)) {
            italicParameter = AppDatabase.getAppDatabase().translationDAO().get("start.label.info.italic.parameter");
        }
        Boolean permissionTitle = false;
        String italicParameter2 = "";
        if ("permissions.title".equals(key)) {
            permissionTitle = true;
            italicParameter = AppDatabase.getAppDatabase().translationDAO().get("permissions.title.italic.parameter.1");
            italicParameter2 = AppDatabase.getAppDatabase().translationDAO().get("permissions.title.italic.parameter.2");
        }
        String message = "";
        if(key != null) {
            if (AppDatabase.getAppDatabase().translationDAO().get(key) != null) {
                message = AppDatabase.getAppDatabase().translationDAO().get(key);
            } else {
                if (mTranslations != null && mTranslations.containsKey(key)) {
                    message = mTranslations.get(key);
                } else {
                    // Dots become underscores, so start.label.info is looked up as the string
                    // resource start_label_info; a result of 0 means no such resource exists,
                    // which leaves the message empty.
                    int idTranslationKey = SkinSightApp.getAppContext().getResources().getIdentifier(key.replace(".", "_"), "string", SkinSightApp.getAppContext().getPackageName());
                    if (idTranslationKey != 0) {
                        message = SkinSightApp.getAppContext().getString(idTranslationKey);
                    }
                }
            }
        }
        if (permissionTitle) {
            // replaceAll treats the pattern as a regex, so each dot matches any character; for
            // example, with parameter Cam, italic.parameters.1 becomes <i> Cam </i>. The numbered
            // forms are handled only in this branch.
            message = message.replaceAll("italic.parameters.1", "<i> " + italicParameter + " </i>");
            message = message.replaceAll("italic.parameters.2", "<i>" + italicParameter2 + "</i>");
            message = message.replace("{","");
            message = message.replace("}","");
        } else {
            message = message.replaceAll("italic.parameters", "<i> " + italicParameter + "</i>");
            message = message.replace("{","");
            message = message.replace("}","");
        }
        // Bold placeholders are dropped outright, and any braces left around placeholders are
        // stripped.
        message = message.replaceAll("bold.parameters", "");
        message = message.replace("{","");
        message = message.replace("}","");
        // The regex matches a literal backslash followed by n and turns these escaped newlines in
        // stored text into real line breaks.
        message = message.replaceAll("\\\\n", "\n");
        return message;
    }

    public void removeCache() {
        // Replaces the map with an empty one rather than null, so lookups skip straight past it;
        // nothing here reloads it.
        mTranslations = new HashMap();
    }
}
