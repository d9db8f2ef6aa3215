package chest.training.exercise.data.model;

import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

@Keep
public class SportsItemConverter {

    @SuppressWarnings("unchecked")
    public Object convertToDatabaseValue(Object entityProperty) {
        return convertToDatabaseValue((List<SportsItem>) entityProperty);
    }

    public  String convertToDatabaseValue(List<SportsItem> entityProperty) {
        if(entityProperty == null) return "";
        return new Gson().toJson(entityProperty);
    }

    public Object convertToEntityProperty(Object databaseValue) {
        return convertToEntityProperty((String) databaseValue);
    }

    public  List<SportsItem> convertToEntityProperty(String databaseValue) {
        if(databaseValue == null) return new ArrayList<>();
        Type stud = new TypeToken<List<SportsItem>>(){}.getType();
        return new Gson().fromJson(databaseValue, stud);
    }
}
