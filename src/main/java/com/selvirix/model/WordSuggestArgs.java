/*
 * Holds the two arguments of the wordSuggest call and implements Thrift's TBase contract over
 * them. The static block registers a standard and a tuple scheme factory, keyed by scheme class;
 * read and write look the factory up by the protocol's getScheme result and delegate all encoding
 * to it. input counts as set when non-null, while num needs a separate bit in fieldsSet because
 * every byte value is legal. The field enum and metaDataMap tie ids 1 and 2 to these fields for
 * reflective access through getFieldValue, setFieldValue and isSet.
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
 * Arguments of the wordSuggest call: input (string, id 1), num (byte, id 2).
 */
public class WordSuggestArgs
	implements Serializable, Cloneable, Comparable, TBase
{

    static final TStruct STRUCT_DESC = new TStruct("wordSuggest_args");
    /**
     * Type byte 11 is TType.STRING and 3 is TType.BYTE; the last argument is the field id.
     */
    static final TField INPUT_FIELD_DESC = new TField("input", TType.STRING, (short) 1);
    static final TField NUM_FIELD_DESC = new TField("num", TType.BYTE, (short) 2);
    /**
     * Maps a scheme class to its factory; it is filled once in the static block and only read
     * after that.
     */
    private static final Map schemes = new HashMap();
    /**
     * Unmodifiable EnumMap of field metadata, which the static block also registers with
     * FieldMetaData under this class.
     */
    public static final Map metaDataMap;
    public String input;
    public byte num;
    /**
     * One presence bit per byte field, since the value alone cannot tell unset from 0.
     */
    private byte fieldsSet = 0;

    public WordSuggestArgs()
    {
    }

    /**
     * The String reference is shared, as strings are immutable; copying fieldsSet carries num's
     * presence bit over.
     */
    private WordSuggestArgs(WordSuggestArgs o)
    {
        fieldsSet = o.fieldsSet;
        input = o.input;
        num = o.num;
    }

    public TBase deepCopy()
    {
        return new WordSuggestArgs(this);
    }

    public void clear()
    {
        // Unsets both fields: input through null, num by clearing its bit and zeroing the value.
        input = null;
        setNumIsSet(false);
        num = 0;
    }

    /**
     * Returns this so calls can chain, e.g. new WordSuggestArgs().setInput(s).setNum((byte) 5).
     */
    public WordSuggestArgs setInput(String input)
    {
        this.input = input;
        return this;
    }

    public final boolean isSetInput()
    {
        return input != null;
    }

    public WordSuggestArgs setNum(byte num)
    {
        this.num = num;
        // Storing a value always marks num as set, even when the value is 0.
        setNumIsSet(true);
        return this;
    }

    public final boolean isSetNum()
    {
        return EncodingUtils.testBit(fieldsSet, 0);
    }

    public final void setNumIsSet(boolean value)
    {
        // Bit 0 of fieldsSet belongs to num.
        fieldsSet = EncodingUtils.setBit(fieldsSet, 0, value);
    }

    public Object getFieldValue(TFieldIdEnum field)
    {
        // The cast requires a WordSuggestArgsField, so an id enum from another struct throws
        // ClassCastException; num comes back boxed as a Byte.
        switch((WordSuggestArgsField)field)
        {
        case INPUT:
            return input;

        case NUM:
            return Byte.valueOf(num);
        }
        throw new IllegalStateException();
    }

    public boolean isSet(TFieldIdEnum field)
    {
        // A null field is rejected here with IllegalArgumentException, whereas a switch on a null
        // enum would throw NullPointerException.
        if(field == null)
            throw new IllegalArgumentException();
        switch((WordSuggestArgsField)field)
        {
        case INPUT:
            return isSetInput();

        case NUM:
            return isSetNum();
        }
        throw new IllegalStateException();
    }

    /**
     * A null value unsets the field; a byte field keeps its stored value.
     */
    public void setFieldValue(TFieldIdEnum field, Object value)
    {
        switch((WordSuggestArgsField)field)
        {
        case INPUT:
            input = (String)value;
            break;

        case NUM:
            // For NUM, any non-null value must be a Byte, or the cast throws ClassCastException.
            if(value == null)
            {
                fieldsSet = EncodingUtils.clearBit(fieldsSet, 0);
                break;
            }
            setNum(((Byte)value).byteValue());
            break;
        }
    }

    public TFieldIdEnum fieldForId(int fieldId)
    {
        return WordSuggestArgsField.findByThriftId(fieldId);
    }

    public boolean equals(Object that)
    {
        if(!(that instanceof WordSuggestArgs))
            return false;
        WordSuggestArgs other = (WordSuggestArgs)that;
        return (isSetInput() ? input.equals(other.input) : !other.isSetInput())
            && num == other.num;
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
        WordSuggestArgs typedOther = (WordSuggestArgs)other;
        if(!getClass().equals(typedOther.getClass()))
            return getClass().getName().compareTo(typedOther.getClass().getName());
        // Boolean ordering puts false before true, so a struct without input sorts first: unset
        // against set gives -1.
        lastComparison = Boolean.valueOf(isSetInput()).compareTo(Boolean.valueOf(typedOther.isSetInput()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetInput())
        {
            lastComparison = TBaseHelper.compareTo(input, typedOther.input);
            if(lastComparison != 0)
                return lastComparison;
        }
        lastComparison = Boolean.valueOf(isSetNum()).compareTo(Boolean.valueOf(typedOther.isSetNum()));
        if(lastComparison != 0)
            return lastComparison;
        if(isSetNum())
        {
            lastComparison = TBaseHelper.compareTo(num, typedOther.num);
            if(lastComparison != 0)
                return lastComparison;
        }
        return 0;
    }

    /**
     * The factory is chosen by the protocol's scheme class, standard or tuple, and a fresh scheme
     * then reads into this instance.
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
        // Prints the stored num whether or not its presence bit is set.
        return "wordSuggest_args(input:" + input + ", num:" + num + ")";
    }

    /**
     * Empty: the metadata marks neither field as required, so there is nothing to check.
     */
    public static void validate()
    {
    }

    /**
     * Runs at class load, so the scheme factories and metadata exist before any instance is read
     * or written.
     */
    static
    {
        schemes.put(StandardScheme.class, new WordSuggestArgsStandardSchemeFactory());
        schemes.put(TupleScheme.class, new WordSuggestArgsTupleSchemeFactory());
        Map tmpMap = new EnumMap(WordSuggestArgsField.class);
        tmpMap.put(WordSuggestArgsField.INPUT, new FieldMetaData("input", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.STRING)));
        tmpMap.put(WordSuggestArgsField.NUM, new FieldMetaData("num", TFieldRequirementType.DEFAULT, new FieldValueMetaData(TType.BYTE)));
        metaDataMap = Collections.unmodifiableMap(tmpMap);
        FieldMetaData.addStructMetaDataMap(WordSuggestArgs.class, metaDataMap);
    }
}
