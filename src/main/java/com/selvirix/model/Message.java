/*
 * Holds a result made of a boolean success and a string message; presence is tracked by a bit for
 * the boolean and by null for the string. Generic access goes through MessageField: getFieldValue,
 * setFieldValue and isSet switch on it. read and write look up a scheme factory by the protocol's
 * scheme class and hand the actual encoding to it. equals, compareTo and the copy constructor all
 * depend on these presence rules, so a change to how presence is stored must touch all of them.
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
import org.apache.thrift.TFieldRequirementType;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TStruct;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.IScheme;
import org.apache.thrift.scheme.SchemeFactory;
import org.apache.thrift.scheme.StandardScheme;
import org.apache.thrift.scheme.TupleScheme;

/**
 * Thrift struct with a boolean success flag and an optional message. It can be encoded with either
 * the standard scheme or the tuple scheme.
 */
public class Message implements Serializable, Cloneable, Comparable<Message>, TBase<Message, MessageField> {
  /**
   * The struct name sent on the wire is "Message".
   */
  static final TStruct STRUCT_DESC = new TStruct("Message");

  /**
   * Ids 1 and 2 identify the fields on the wire, so renumbering them breaks decoding of data
   * already encoded.
   */
  static final TField SUCCESS_FIELD_DESC = new TField("success", TType.BOOL, (short)1);
  static final TField MESSAGE_FIELD_DESC = new TField("message", TType.STRING, (short)2);

  /**
   * read and write pick a scheme by the protocol's scheme class. A class not listed here gives
   * null, and the call then throws NullPointerException.
   */
  private static final Map<Class<? extends IScheme>, SchemeFactory> schemes = new HashMap<Class<? extends IScheme>, SchemeFactory>();
  static {
    schemes.put(StandardScheme.class, new MessageStandardSchemeFactory());
    schemes.put(TupleScheme.class, new MessageTupleSchemeFactory());
  }

  public boolean success;
  public String message;

  /**
   * Registered with FieldMetaData at class load so generic Thrift code can look up field names and
   * types; the map is wrapped as unmodifiable before registration.
   */
  public static final Map<MessageField, FieldMetaData> FIELD_META_DATA;
  static {
    Map<MessageField, FieldMetaData> tmpMap = new EnumMap<MessageField, FieldMetaData>(MessageField.class);
    tmpMap.put(MessageField.SUCCESS, new FieldMetaData("success", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.BOOL)));
    tmpMap.put(MessageField.MESSAGE, new FieldMetaData("message", TFieldRequirementType.DEFAULT, 
        new FieldValueMetaData(TType.STRING)));
    FIELD_META_DATA = Collections.unmodifiableMap(tmpMap);
    FieldMetaData.addStructMetaDataMap(Message.class, FIELD_META_DATA);
  }

  /**
   * Bit 0 records whether success was set, because a plain false cannot show absence. message uses
   * null for absence instead.
   */
  private byte setFieldsBits = 0;

  public Message() {
  }

  public Message(
      Message other) {
    // Copies the set bits along with the values, so a copy reports the same fields as set.
    setFieldsBits = other.setFieldsBits;
    this.success = other.success;
    // Strings are immutable, so sharing the reference is enough for a deep copy; when other has no
    // message, this.message stays null.
    if (other.isSetMessage()) {
      this.message = other.message;
    }
  }

  @Override
  public Message deepCopy() {
    return new Message(this);
  }

  @Override
  public void clear() {
    // Clears both the flag and the value, so a cleared struct reads as unset and false.
    setSuccessIsSet(false);
    this.success = false;
    this.message = null;
  }

  public final boolean isSetSuccess() {
    // setFieldsBits starts at 0, so a newly built Message reports success as absent.
    return EncodingUtils.testBit(setFieldsBits, 0);
  }

  public final void setSuccessIsSet(boolean value) {
    // Only bit 0 changes; any other bits of setFieldsBits keep their values.
    setFieldsBits = EncodingUtils.setBit(setFieldsBits, 0, value);
  }

  public final boolean isSetMessage() {
    return this.message != null;
  }

  public static void validateMessageField() {
  }

  @Override
  public Object getFieldValue(MessageField field) {
    // A null field makes this switch throw NullPointerException, whereas isSet checks for null
    // first and throws IllegalArgumentException.
    switch (field) {
      case SUCCESS:
        // Boxes the primitive and ignores the set flag; an unset success returns false.
        return Boolean.valueOf(success);
      case MESSAGE:
        return message;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public boolean isSet(MessageField field) {
    if (field == null) {
      throw new IllegalArgumentException();
    }

    switch (field) {
      case SUCCESS:
        return isSetSuccess();
      case MESSAGE:
        return isSetMessage();
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void setFieldValue(MessageField field, Object value) {
    switch (field) {
      case SUCCESS:
        if (value == null) {
          // A null clears only the set flag; the stored boolean keeps its old value.
          setFieldsBits = EncodingUtils.clearBit(setFieldsBits, 0);
        } else {
          // A non-Boolean value throws ClassCastException before the flag is set, leaving the
          // struct unchanged.
          this.success = ((Boolean) value).booleanValue();
          setSuccessIsSet(true);
        }
        break;
      case MESSAGE:
        if (value == null) {
          this.message = null;
        } else {
          // A non-String value throws ClassCastException and leaves message unchanged.
          this.message = (String) value;
        }
        break;
      default:
        // Any other field is ignored without error, unlike getFieldValue and isSet, which throw.
        break;
    }
  }

  @Override
  public boolean equals(Object that) {
    // Subclass instances pass the instanceof test, so equality is not limited to exactly Message.
    return (that != null && that instanceof Message) ? this.isEqualTo((Message) that)
        : false;
  }

  public final boolean isEqualTo(Message that) {
    if (that == null) {
      return false;
    }

    // Compares the boolean even when neither side has it set.
    if (this.success != that.success) {
      return false;
    }

    boolean thisPresentMessage = this.isSetMessage();
    boolean thatPresentMessage = that.isSetMessage();
    // Two absent messages count as equal; one present and one absent do not.
    if (thisPresentMessage || thatPresentMessage) {
      if (!(thisPresentMessage && thatPresentMessage)) {
        return false;
      }

      // Both messages are non-null at this point, so equals cannot throw.
      if (!this.message.equals(that.message)) {
        return false;
      }
    }

    return true;
  }

  @Override
  public int hashCode() {
    // A constant hash is consistent with equals, but every instance lands in the same bucket.
    return 0;
  }

  @Override
  public int compareTo(Message other) {
    // Instances of different classes order by class name first.
    if (!getClass().equals(other.getClass())) {
      // Example: comparing a Message with an instance of a subclass orders them by their fully
      // qualified class names.
      return getClass().getName().compareTo(other.getClass().getName());
    }

    int lastComparison = 0;

    // An unset field sorts before a set one, because false is less than true. Values are compared
    // only when both sides are set.
    lastComparison = Boolean.valueOf(isSetSuccess()).compareTo(other.isSetSuccess());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetSuccess()) {
      // Example: false compares below true, so a set false sorts before a set true.
      lastComparison = TBaseHelper.compareTo(this.success, other.success);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    lastComparison = Boolean.valueOf(isSetMessage()).compareTo(other.isSetMessage());
    if (lastComparison != 0) {
      return lastComparison;
    }
    if (isSetMessage()) {
      lastComparison = TBaseHelper.compareTo(this.message, other.message);
      if (lastComparison != 0) {
        return lastComparison;
      }
    }
    return 0;
  }

  @Override
  public MessageField fieldForId(int fieldId) {
    return MessageField.findByThriftId(fieldId);
  }

  @Override
  public void read(TProtocol iprot) throws TException {
    // The protocol names its scheme class, the matching factory supplies a codec, and that codec
    // fills this instance in place.
    schemes.get(iprot.getScheme()).getScheme().read(iprot, this);
  }

  @Override
  public void write(TProtocol oprot) throws TException {
    schemes.get(oprot.getScheme()).getScheme().write(oprot, this);
  }

  @Override
  public String toString() {
    // success prints without its set flag, so an unset success shows as false, and a null message
    // prints as the word null.
    StringBuilder sb = new StringBuilder("Message(");

    sb.append("success:");
    sb.append(this.success);
    sb.append(", ");
    sb.append("message:");
    if (this.message == null) {
      sb.append("null");
    } else {
      sb.append(this.message);
    }
    sb.append(")");
    return sb.toString();
  }

  public static void validate() {
  }

}
