/*
 * Holds the two byte arguments of the hotWords call and implements Thrift's TBase contract for
 * them: field access by HotWordsArgsField, presence tracking, copying, comparison, and read and
 * write. Presence lives in one bitfield, with bit 0 for pageNum and bit 1 for pageSize, and it is
 * updated by the typed setters, by setFieldValue and by both codecs. read and write look up a
 * scheme factory by the protocol's scheme class in a map that the static block fills.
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

/**
 * Arguments of the hotWords call: pageNum (byte, id 1), pageSize (byte, id 2).
 */
public class HotWordsArgs
	implements Serializable, Cloneable, Comparable, TBase
{

    /**
     * The struct name the standard scheme writes at the start of the struct.
     */
    static final TStruct STRUCT_DESC = new TStruct("hotWords_args");
    /**
     * Both fields, pageNum (id 1) and pageSize (id 2), are of type byte 3, TType.BYTE.
     */
    static final TField PAGENUM_FIELD_DESC = new TField("pageNum", TType.BYTE, (short) 1);
    static final TField PAGESIZE_FIELD_DESC = new TField("pageSize", TType.BYTE, (short) 2);
    /**
     * Keyed by scheme class, StandardScheme or TupleScheme, and filled once in the static block.
     */
    private static final Map schemes = new HashMap();
    /**
     * Field metadata keyed by HotWordsArgsField; the static block makes it unmodifiable and
     * registers it with FieldMetaData.
     */
    public static final Map metaDataMap;
    public byte pageNum;
    public byte pageSize;
    /**
     * One presence bit per byte field, since the value alone cannot tell unset from 0.
     */
    private byte fieldsSet = 0;

    public HotWordsArgs()
    {
    }

    /**
     * The presence bits are copied along with the values, so a copy of an object with only pageNum
     * set also reports only pageNum set.
     */
    private HotWordsArgs(HotWordsArgs o)
    {
        fieldsSet = o.fieldsSet;
        pageNum = o.pageNum;
        pageSize = o.pageSize;
    }

    public TBase deepCopy()
    {
        return new HotWordsArgs(this);
    }

    /**
     * Clears both presence bits and zeroes both values; afterwards isSetPageNum and isSetPageSize
     * both return false.
     */
    public void clear()
    {
        setPageNumIsSet(false);
        pageNum = 0;
        setPageSizeIsSet(false);
        pageSize = 0;
    }

    /**
     * Returns this so that calls chain, as in new HotWordsArgs().setPageNum((byte)
     * 1).setPageSize((byte) 20).
     */
    public HotWordsArgs setPageNum(byte pageNum)
    {
        this.pageNum = pageNum;
        setPageNumIsSet(true);
        return this;
    }

    public final boolean isSetPageNum()
    {
        return EncodingUtils.testBit(fieldsSet, 0);
    }

    public final void setPageNumIsSet(boolean value)
    {
        // setBit returns a new byte with only bit 0 changed, so pageSize's bit 1 is left as it
        // was.
        fieldsSet = EncodingUtils.setBit(fieldsSet, 0, value);
    }

    public HotWordsArgs setPageSize(byte pageSize)
    {
        this.pageSize = pageSize;
        setPageSizeIsSet(true);
        return this;
    }

    public final boolean isSetPageSize()
    {
        return EncodingUtils.testBit(fieldsSet, 1);
    }

    public final void setPageSizeIsSet(boolean value)
    {
        fieldsSet = EncodingUtils.setBit(fieldsSet, 1, value);
    }

    /**
     * Boxes the byte whether or not it is set, so an unset field reads as 0, the same as a set 0.
     * A null field throws NullPointerException at the enum switch.
     */
    public Object getFieldValue(TFieldIdEnum field)
    {
        switch((HotWordsArgsField)field)
        {
        case PAGENUM:
            return Byte.valueOf(pageNum);

        case PAGESIZE:
            return Byte.valueOf(pageSize);
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum field)
    {
        if(field == null)
            throw new IllegalArgumentException();
        switch((HotWordsArgsField)field)
        {
        case PAGENUM:
            return isSetPageNum();

        case PAGESIZE:
            return isSetPageSize();
        }
        throw new IllegalStateException();
    }

    /**
     * A null value unsets the field; a byte field keeps its stored value.
     */
    public void setFieldValue(TFieldIdEnum field, Object value)
    {
        switch((HotWordsArgsField)field)
        {
        case PAGENUM:
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 0);
                break;
            }
            setPageNum(((Byte)value).byteValue());
            break;

        case PAGESIZE:
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 1);
                break;
            }
            setPageSize(((Byte)value).byteValue());
            break;
        }
    }

    /**
     * Returns null for any id other than 1 and 2.
     */
    public TFieldIdEnum fieldForId(int fieldId)
    {
        return HotWordsArgsField.findByThriftId(fieldId);
    }

    public boolean equals(Object that)
    {
        if(!(that instanceof HotWordsArgs))
            return false;
        HotWordsArgs other = (HotWordsArgs)that;
        // Only the values are compared; the presence bits play no part.
        return pageNum == other.pageNum
            && pageSize == other.pageSize;
    }

    public int hashCode()
    {
        return 0;
    }

    /**
     * Orders by class name first. Then, for each field in turn, unset sorts before set, then by
     * value.
     */
    public int compareTo(Object other)
    {
        int lastComparison;
        HotWordsArgs typedOther = (HotWordsArgs)other;
        if(!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(typedOther.getClass().getName());
        // For example, pageNum 3 against pageNum 5, both set, gives a negative result, and
        // pageSize is never looked at.
        lastComparison = Boolean.valueOf(isSetPageNum()).compareTo(Boolean.valueOf(typedOther.isSetPageNum()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetPageNum())
        {
            lastComparison = TBaseHelper.compareTo(pageNum, typedOther.pageNum);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetPageSize()).compareTo(Boolean.valueOf(typedOther.isSetPageSize()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetPageSize())
        {
            lastComparison = TBaseHelper.compareTo(pageSize, typedOther.pageSize);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * The scheme factory is found by the protocol's scheme class, and a fresh scheme from it fills
     * this object.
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

    /**
     * Prints both values even when they are unset.
     */
    public String toString()
    {
        return "hotWords_args(pageNum:" + pageNum + ", pageSize:" + pageSize + ")";
    }

    public static void validate()
    {
    }

    /**
     * Runs when the class loads, before any read or write, so the scheme lookups always find their
     * entries.
     */
    static
    {
        schemes.put(StandardScheme.class, new HotWordsArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new HotWordsArgsTupleSchemeFactory());
        Map tmpMap = new EnumMap(HotWordsArgsField.class);
        tmpMap.put(HotWordsArgsField.PAGENUM, new FieldMetaData("pageNum", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BYTE)));
        tmpMap.put(HotWordsArgsField.PAGESIZE, new FieldMetaData("pageSize", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BYTE)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(HotWordsArgs.class, metaDataMap);
    }
}
