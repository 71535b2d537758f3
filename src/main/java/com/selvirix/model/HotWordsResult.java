/*
 * Holds the reply of the hotWords call, a map in the success field, and implements TBase around
 * it. Presence is simply whether success is non-null, so there are no presence bits, and
 * setFieldValue with null unsets the field. read and write pick a codec by the protocol's scheme
 * class from a map filled in the static block, and field ids are resolved through MapResultField.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.MapMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Result of the hotWords call: a STRING-to-I32 map of hot words in field id 0, following Thrift's
 * result convention.
 */
public class HotWordsResult implements Serializable, Cloneable, Comparable, TBase {
    static final TStruct STRUCT_DESC = new TStruct("hotWords_result");
    /**
     * Wire type 13 is a map. Id 0 must match MapResultField and the codecs.
     */
    static final TField SUCCESS_FIELD_DESC = new TField("success", TType.MAP, (short)0);
    /**
     * Filled once in the static block and keyed by the StandardScheme and TupleScheme classes.
     */
    private static final Map schemes = new HashMap();
    public static final Map metaDataMap;
    /**
     * A null map counts as unset for isSet, equals and compareTo.
     */
    public Map success;

    public HotWordsResult() {
    }

    /**
     * The map is copied, not shared.
     */
    private HotWordsResult(HotWordsResult other) {
        // A null success stays null in the copy. The map's entries themselves are shared, not
        // cloned.
        if (other.isSetSuccess())
            success = new HashMap(other.success);
    }

    @Override
    public TBase deepCopy() {
        return new HotWordsResult(this);
    }

    @Override
    public void clear() {
        // Unsets success by nulling it; there is no separate flag to reset.
        success = null;
    }

    public final boolean isSetSuccess() {
        return success != null;
    }

    public static void afterSuccessRead() {
        // Hook invoked after the success field has been read; does nothing.
    }

    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        return MapResultField.findByThriftId(fieldId);
    }

    @Override
    public Object getFieldValue(TFieldIdEnum fieldId) {
        switch ((MapResultField) fieldId) {
            case SUCCESS:
                return success;
        }
        throw new IllegalStateException();
    }

    @Override
    public boolean isSet(TFieldIdEnum fieldId) {
        if (fieldId == null)
            throw new IllegalArgumentException();
        switch ((MapResultField) fieldId) {
            case SUCCESS:
                return isSetSuccess();
        }
        throw new IllegalStateException();
    }

    @Override
    public void setFieldValue(TFieldIdEnum fieldId, Object value) {
        switch ((MapResultField) fieldId) {
            case SUCCESS:
                // Any value is cast to Map, so a value that is not a map throws
                // ClassCastException, while null unsets the field.
                success = (Map) value;
                break;
        }
    }

    /**
     * Equal when both lack success, or both have equal maps.
     */
    public boolean equals(Object that) {
        if (!(that instanceof HotWordsResult))
            return false;
        HotWordsResult other = (HotWordsResult) that;
        // The inner test runs only when at least one side has a map: one null and one map are
        // unequal, and two maps are compared with Map.equals.
        if (isSetSuccess() || other.isSetSuccess())
            if (!isSetSuccess() || !other.isSetSuccess() || !success.equals(other.success))
                return false;
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Orders by class name first, then absent success before present, then by the maps.
     */
    public int compareTo(Object oth) {
        HotWordsResult other = (HotWordsResult) oth;
        if (!getClass().equals(other.getClass()))
            return getClass().getName().compareTo(other.getClass().getName());
        int lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(Boolean.valueOf(other.isSetSuccess()));
        if (lastComparison != 0)
            return lastComparison;
        if (isSetSuccess())
            return TBaseHelper.compareTo(success, other.success);
        return 0;
    }

    /**
     * Uses the codec registered for the protocol's scheme class and takes a fresh scheme instance
     * on each call.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString() {
        // String concatenation prints a null success as null.
        return "hotWords_result(success:" + success + ")";
    }

    public static void validate() {
    }

    static {
        // Registration happens when the class loads, before any instance can read or write.
        schemes.put(StandardScheme.class, new HotWordsResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new HotWordsResultTupleSchemeFactory());
        Map tmpMap = new EnumMap(MapResultField.class);
        // Records success as a MAP of STRING keys to I32 values with the default requirement.
        tmpMap.put(MapResultField.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, new MapMetaData(TType.MAP, new FieldValueMetaData(TType.STRING), new FieldValueMetaData(TType.I32))));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        // Registers the metadata globally so that FieldMetaData lookups by class find it.
        FieldMetaData.addStructMetaDataMap(HotWordsResult.class, metaDataMap);
    }
}
