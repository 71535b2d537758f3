/*
 * Holds the single i32 result of a ping call, field success with wire id 0, and implements
 * Thrift's TBase contract for it. Bit 0 of a flag byte records whether success has been assigned;
 * copy, clear and compareTo consult it, while equals, hashCode and toString use the value alone.
 * read and write dispatch by protocol scheme class to factories registered at class load. Field
 * metadata is registered globally under this class.
 */
package com.selvirix.model;

import java.io.Serializable;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import org.apache.thrift.EncodingUtils;
import org.apache.thrift.TBase;
import org.apache.thrift.TBaseHelper;
import org.apache.thrift.TException;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

public class PingResult
	implements Serializable, Cloneable, Comparable, TBase
{

    static final TStruct STRUCT_DESC = new TStruct("ping_result");
    /**
     * Uses field id 0, unlike the arguments struct, whose ids start at 1.
     */
    static final TField SUCCESS_FIELD_DESC = new TField("success", TType.I32, (short) 0);
    private static final Map schemes = new HashMap();
    public static final Map metaDataMap;
    public int success;
    /**
     * Bit 0 tracks whether success was assigned; assigning the public field directly leaves it
     * unchanged.
     */
    private byte fieldsSet = 0;

    public PingResult()
    {
    }

    private PingResult(PingResult o)
    {
        // Copying the flag byte too keeps isSuccessSet the same on the copy.
        fieldsSet = o.fieldsSet;
        success = o.success;
    }

    public TBase deepCopy()
    {
        return new PingResult(this);
    }

    public void clear()
    {
        // Resets flag and value together, leaving the struct as freshly constructed.
        setSuccessIsSet(false);
        success = 0;
    }

    public final boolean isSuccessSet()
    {
        return EncodingUtils.testBit(fieldsSet, 0);
    }

    public final void setSuccessIsSet(boolean value)
    {
        fieldsSet = EncodingUtils.setBit(fieldsSet, 0, value);
    }

    /**
     * Field arguments are cast to PingResultField; an enum of any other type throws
     * ClassCastException.
     */
    public Object getFieldValue(TFieldIdEnum field)
    {
        switch((PingResultField)field)
        {
        case SUCCESS:
            // Boxes the value even when unset, in which case it reads as 0.
            return Integer.valueOf(success);
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum field)
    {
        // A null field is rejected up front with IllegalArgumentException rather than reaching the
        // switch.
        if(field == null)
            throw new IllegalArgumentException();
        switch((PingResultField)field)
        {
        case SUCCESS:
            return isSuccessSet();
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(TFieldIdEnum field, Object value)
    {
        switch((PingResultField)field)
        {
        case SUCCESS:
            // Null clears only the flag; the previous number remains in success.
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 0);
                break;
            }
            // Non-Integer values throw ClassCastException here.
            success = ((Integer)value).intValue();
            setSuccessIsSet(true);
            break;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId)
    {
        return PingResultField.findByThriftId(fieldId);
    }

    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof PingResult)
        {
            PingResult other = (PingResult)that;
            // Only the value is compared, so an unset result holding 0 equals one set to 0, though
            // compareTo orders the two apart.
            return success == other.success;
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // Any two equal instances hash alike because every instance returns 0.
        return 0;
    }

    public int compareTo(Object other)
    {
    	int lastComparison;
        PingResult typedOther = (PingResult)other;
        // Objects of a different runtime class, such as a subclass, are ordered by class name
        // before any field is compared.
        if(!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(typedOther.getClass().getName());
          
        // Unset sorts before set because Boolean false compares below true; for example, unset
        // against set gives -1.
        lastComparison = Boolean.valueOf(isSuccessSet()).compareTo(Boolean.valueOf(typedOther.isSuccessSet()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSuccessSet())
        {
            lastComparison = TBaseHelper.compareTo(success, typedOther.success);
            if(lastComparison != 0)
                return lastComparison;
        }
        
        // Zero means both flags match and, when set, both values match.
        return 0;
    }

    /**
     * Throws NullPointerException if the protocol's scheme class has no factory in the schemes
     * map.
     */
    public void read(TProtocol iprot)
        throws TException
    {
        ((SchemeFactory)schemes.get(iprot.getScheme())).getScheme().read(iprot, this);
    }

    public void write(TProtocol oprot)
        throws TException
    {
        ((SchemeFactory)schemes.get(oprot.getScheme())).getScheme().write(oprot, this);
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder("ping_result(");
        sb.append("success:");
        sb.append(success);
        sb.append(")");
        return sb.toString();
    }

    public static void validate()
    {
    }

    /**
     * Runs at class load, registering the standard and tuple scheme factories and the read-only
     * metadata map before any instance can serialize.
     */
    static 
    {
        schemes.put(StandardScheme.class, new PingResultStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PingResultTupleSchemeFactory());
        Map tmpMap = new EnumMap(PingResultField.class);
        tmpMap.put(PingResultField.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PingResult.class, metaDataMap);
    }
}
