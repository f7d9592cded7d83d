/*
 * Maps one conditional-logic rule of the API through Gson. toValues copies the rules of an
 * AppContent into form_editor_conditional_logic, whose columns DbHelper declares under the same
 * names. It deletes every stored rule first and then bulk inserts the new ones.
 */
package com.lannoren.appmakerstorenative.data.entity;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lannoren.appmakerstorenative.data.AppProvider;

import java.util.List;

/**
 * A rule of the form editor: the field fieldId shows only while the field dependsOnFieldId holds
 * value.
 */
public class ConditionalLogicFormEditor {

    public long id;
    @SerializedName("field_id")
    public long fieldId;
    @SerializedName("depends_on_field_id")
    public long dependsOnFieldId;
    public String value;

    /**
     * Replaces the stored rules with those of the given content.
     */
    public static void toValues(Context context, AppContent appContent) {
        // Rules come from appContent.conditionalLogic, which starts as an empty list.
        List<ConditionalLogicFormEditor> rules = appContent.conditionalLogic;
        ContentValues[] valuesArray = new ContentValues[rules.size()];
        for (int i = 0; i < valuesArray.length; i++) {
            valuesArray[i] = new ContentValues();
            // The API id becomes _id. parent_id is not put, so it stays null.
            valuesArray[i].put("_id", rules.get(i).id);
            valuesArray[i].put("field_id", rules.get(i).fieldId);
            valuesArray[i].put("depends_on_field_id", rules.get(i).dependsOnFieldId);
            valuesArray[i].put("value", rules.get(i).value);
        }
        // A delete with no selection removes all rules, including those no longer in the content.
        // The insert is a separate resolver call, not part of one batch.
        context.getContentResolver().delete(AppProvider.contentUri("form_editor_conditional_logic"), null, null);
        context.getContentResolver().bulkInsert(AppProvider.contentUri("form_editor_conditional_logic"), valuesArray);
    }
}
