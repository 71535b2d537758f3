/*
 * Holds the reply of a pushArticle call, a single Message in field id 0, and serializes it through
 * the same scheme lookup as the args struct. read and write pick the factory that schemes maps to
 * the protocol's scheme class. Presence is simply success being non-null, so no presence bits are
 * kept.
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
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PushArticleResult implements Serializable, Cloneable, Comparable, TBase {
    static final TStruct structDesc = new TStruct("pushArticle_result");
    /**
     * Id 0 has to agree with PushArticleResultField.findByThriftId and the standard reader's case
     * 0.
     */
    static final TField successField = new TField("success", TType.STRUCT, (short)0);
    private static final Map schemes = new HashMap<>();
    public static final Map metaDataMap;
    public Message success;

    /**
     * Different classes are ordered by class name. An absent success sorts before a present one,
     * and two present ones are compared through TBaseHelper.
     */
    public int compareTo(Object oth) {
        PushArticleResult other = (PushArticleResult) oth;
        int lastComparison;
        if (getClass().equals(other.getClass())) {
            lastComparison = Boolean.valueOf(hasSuccess()).compareTo(Boolean.valueOf(other.hasSuccess()));
            if (lastComparison != 0)
                return lastComparison;
            if (hasSuccess()) {
                lastComparison = TBaseHelper.compareTo(success, other.success);
                if (lastComparison != 0)
                    return lastComparison;
            }
        } else {
            return getClass().getName().compareTo(other.getClass().getName());
        }
        return 0;
    }

    @Override
    public TBase deepCopy() {
        return new PushArticleResult(this);
    }

    /**
     * Returns null for any id but 0.
     */
    @Override
    public TFieldIdEnum fieldForId(int fieldId) {
        return PushArticleResultField.findByThriftId(fieldId);
    }

    /**
     * Returns success as it is, null included.
     */
    @Override
    public Object getFieldValue(TFieldIdEnum fieldId) {
        PushArticleResultField field = (PushArticleResultField) fieldId;
        switch (field) {
            case SUCCESS:
                return success;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * A null fieldId throws IllegalArgumentException; SUCCESS reports whether success is non-null.
     */
    @Override
    public boolean isSet(TFieldIdEnum fieldId) {
        PushArticleResultField field = (PushArticleResultField) fieldId;
        if (field == null)
            throw new IllegalArgumentException();
        boolean flag;
        switch (field) {
            case SUCCESS:
                flag = hasSuccess();
                break;
            default:
                throw new IllegalStateException();
        }
        return flag;
    }

    /**
     * A null value clears success; a value that is not a Message throws ClassCastException.
     */
    @Override
    public void setFieldValue(TFieldIdEnum fieldId, Object value) {
        PushArticleResultField field = (PushArticleResultField) fieldId;
        switch (field) {
            case SUCCESS:
                if (value == null)
                    success = null;
                else
                    success = (Message) value;
                break;
            default:
                return;
        }
    }

    public PushArticleResult() {
    }

    /**
     * The reply is copied through Message's copy constructor rather than shared.
     */
    private PushArticleResult(PushArticleResult other) {
        if (other.hasSuccess())
            success = new Message(other.success);
    }

    /**
     * After clearing, hasSuccess is false and the standard writer emits only STOP.
     */
    @Override
    public void clear() {
        success = null;
    }

    public final boolean hasSuccess() {
        return success != null;
    }

    public static void onSuccessRead() {
        // Hook invoked after the success field has been read; does nothing.
    }

    /**
     * Equal when both lack a success, or both have one and isEqualTo holds, e.g. two empty results
     * are equal.
     */
    public boolean equals(Object that) {
        if (that == null || !(that instanceof PushArticleResult))
            return false;
        PushArticleResult other = (PushArticleResult)that;
        if (other == null)
            return false;
        boolean successPresent = hasSuccess();
        boolean successPresent2 = other.hasSuccess();
        if (successPresent || successPresent2)
            if (!successPresent || !successPresent2 || !success.isEqualTo(other.success))
                return false;
        return true;
    }

    public int hashCode() {
        return 0;
    }

    /**
     * Delegates to the scheme for iprot.getScheme(), which fills this object in place.
     */
    public void read(TProtocol iprot) throws TException {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot) throws TException {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    /**
     * An empty result prints as "pushArticle_result(success:null)".
     */
    public String toString() {
        StringBuilder sb = new StringBuilder("pushArticle_result(");
        sb.append("success:");
        if (success == null)
            sb.append("null");
        else
            sb.append(success);
        sb.append(")");
        return sb.toString();
    }

    /**
     * No field is required; the check runs only when a reply is present.
     */
    public final void validate() {
        if (success != null) {
            Message.validate();
        }
    }

    static {
        // Both factories are registered before the metadata, and the metadata map is then
        // published to FieldMetaData under this class.
        schemes.put(StandardScheme.class, new PushArticleResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PushArticleResultTupleSchemeFactory());
        Map tmpMap = new EnumMap<PushArticleResultField, FieldMetaData>(PushArticleResultField.class);
        tmpMap.put(PushArticleResultField.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, new StructMetaData(TType.STRUCT, Message.class)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PushArticleResult.class, metaDataMap);
    }
}
