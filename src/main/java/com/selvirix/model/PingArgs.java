/*
 * Holds the two 32-bit integer arguments of a ping call and implements Thrift's TBase contract for
 * them. A byte of bit flags records which of num1 and num2 has been assigned, and copy, clear,
 * compareTo and the tuple encoding all consult it. read and write pick a scheme factory by the
 * protocol's scheme class from a map filled in the static block, so serialization goes through
 * PingArgsStandardScheme or PingArgsTupleScheme. Field metadata is also registered globally under
 * this class when it loads.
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

public class PingArgs
	implements Serializable, Cloneable, Comparable, TBase
{

    static final TStruct STRUCT_DESC = new TStruct("ping_args");
    static final TField NUM1_FIELD_DESC = new TField("num1", TType.I32, (short) 1);
    static final TField NUM2_FIELD_DESC = new TField("num2", TType.I32, (short) 2);
    private static final Map schemes = new HashMap();
    public static final Map metaDataMap;
    public int num1;
    public int num2;
    /**
     * Bit 0 tracks whether num1 was set and bit 1 tracks num2. The public int fields carry no
     * unset state of their own, so assigning them directly leaves these flags unchanged.
     */
    private byte fieldsSet = 0;

    public PingArgs()
    {
    }

    private PingArgs(PingArgs o)
    {
        // Copies the flags along with the values, so the copy reports the same fields as set.
        fieldsSet = o.fieldsSet;
        num1 = o.num1;
        num2 = o.num2;
    }

    public TBase deepCopy()
    {
        return new PingArgs(this);
    }

    public void clear()
    {
        // Both flag and value are reset, so a cleared struct equals and compares like a newly
        // constructed one.
        setNum1IsSet(false);
        num1 = 0;
        setNum2IsSet(false);
        num2 = 0;
    }

    public final boolean isNum1Set()
    {
        return EncodingUtils.testBit(fieldsSet, 0);
    }

    public final void setNum1IsSet(boolean value)
    {
        fieldsSet = EncodingUtils.setBit(fieldsSet, 0, value);
    }

    public final boolean isNum2Set()
    {
        return EncodingUtils.testBit(fieldsSet, 1);
    }

    public final void setNum2IsSet(boolean value)
    {
        fieldsSet = EncodingUtils.setBit(fieldsSet, 1, value);
    }

    public Object getFieldValue(TFieldIdEnum field)
    {
        switch((PingArgsField)field)
        {
        case NUM1:
            // Boxes the current value whether or not the field is set, so an unset field reads as
            // 0.
            return Integer.valueOf(num1);

        case NUM2:
            return Integer.valueOf(num2);
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum field)
    {
        if(field == null)
            throw new IllegalArgumentException();
        switch((PingArgsField)field)
        {
        case NUM1:
            return isNum1Set();

        case NUM2:
            return isNum2Set();
        }
        throw new IllegalStateException();
    }

    public void setFieldValue(TFieldIdEnum field, Object value)
    {
        switch((PingArgsField)field)
        {
        case NUM1:
            // A null value only clears the flag; the old number stays in the field and still
            // counts in equals and toString.
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 0);
                break;
            }
            // A non-null value must be an Integer, otherwise this cast throws ClassCastException.
            num1 = ((Integer)value).intValue();
            setNum1IsSet(true);
            break;

        case NUM2:
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 1);
                break;
            }
            num2 = ((Integer)value).intValue();
            setNum2IsSet(true);
            break;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId)
    {
        return PingArgsField.findByThriftId(fieldId);
    }

    public boolean equals(Object that)
    {
        if(that == null)
            return false;
        if(that instanceof PingArgs)
        {
            PingArgs other = (PingArgs)that;
            // Compares values only, not set flags: an instance with num1 unset and 0 equals one
            // with num1 explicitly set to 0.
            return num1 == other.num1 && num2 == other.num2;
        } else
        {
            return false;
        }
    }

    public int hashCode()
    {
        // A constant hash stays consistent with equals, since any two equal instances hash the
        // same.
        return 0;
    }

    public int compareTo(Object other)
    {
    	int lastComparison;
    	PingArgs typedOther = (PingArgs)other;
        if(!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(typedOther.getClass().getName());
        // Boolean ordering puts false before true, so an instance with num1 unset sorts before one
        // with num1 set. For example, unset against set yields -1 before any value is looked at.
        lastComparison = Boolean.valueOf(isNum1Set()).compareTo(Boolean.valueOf(typedOther.isNum1Set()));
        if(lastComparison != 0)
            return lastComparison;
        // Values are compared only when the field is set, and the flag check above has already
        // ensured both sides agree on that.
        if(isNum1Set())
        {
            lastComparison = TBaseHelper.compareTo(num1, typedOther.num1);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isNum2Set()).compareTo(Boolean.valueOf(typedOther.isNum2Set()));
        if(lastComparison != 0)
            return lastComparison;
        if(isNum2Set())
        {
            lastComparison = TBaseHelper.compareTo(num2, typedOther.num2);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * The factory is found by the protocol's scheme class; a scheme not registered in the static
     * block yields null and a NullPointerException.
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
        StringBuilder sb = new StringBuilder("ping_args(");
        sb.append("num1:");
        sb.append(num1);
        sb.append(", ");
        sb.append("num2:");
        sb.append(num2);
        sb.append(")");
        return sb.toString();
    }

    public static void validate()
    {
    }

    /**
     * Runs once at class load, so both scheme factories and the metadata exist before any read or
     * write through this class.
     */
    static 
    {
        schemes.put(StandardScheme.class, new PingArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new PingArgsTupleSchemeFactory());
        Map tmpMap = new EnumMap(PingArgsField.class);
        // Both fields are marked DEFAULT requirement, not REQUIRED, and typed as i32.
        tmpMap.put(PingArgsField.NUM1, new FieldMetaData("num1", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        tmpMap.put(PingArgsField.NUM2, new FieldMetaData("num2", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.I32)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(PingArgs.class, metaDataMap);
    }
}
