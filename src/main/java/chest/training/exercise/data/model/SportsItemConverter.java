/*
 * Lets greenDAO keep a SportsItem list in one string column, as JSON written and read by Gson.
 */
package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.greendao.converter.PropertyConverter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SportsItemConverter implements PropertyConverter<List<SportsItem>, String> {

    @Override
    public  String convertToDatabaseValue(List<SportsItem> entityProperty) {
        // A null list is stored as an empty string.
        if(entityProperty == null) return "";
        return new Gson().toJson(entityProperty);
    }

    @Override
    public  List<SportsItem> convertToEntityProperty(String databaseValue) {
        // A null column reads as a new empty list.
        if(databaseValue == null) return new ArrayList<>();
        // The TypeToken keeps the element type, so Gson builds SportsItem objects instead of
        // generic maps.
        Type listType = new TypeToken<List<SportsItem>>(){}.getType();
        return new Gson().fromJson(databaseValue, listType);
    }
}
