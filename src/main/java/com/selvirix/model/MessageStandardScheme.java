/*
 * Decodes and encodes a Message as tagged fields, reading until a STOP field and then calling
 * Message.validate; writing calls Message.validate before any field goes out.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

/**
 * Standard field-by-field encoding for Message. It accepts fields in any order and skips ids or
 * types it does not expect.
 */
final class MessageStandardScheme extends StandardScheme {

  @Override
  public final void read(TProtocol iprot, TBase tbase) throws TException {
    Message struct = (Message) tbase;
    TField schemeField;
    iprot.readStructBegin();
    while (true) {
      schemeField = iprot.readFieldBegin();
      // Only a STOP header ends the loop; every other field, known or not, is consumed before
      // readFieldEnd.
      if (schemeField.type == TType.STOP) { 
        break;
      }
      switch (schemeField.id) {
        case 1:
          // A field 1 with any type other than BOOL is skipped and leaves success unset rather
          // than failing the read.
          if (schemeField.type == TType.BOOL) {
            struct.success = iprot.readBool();
            struct.setSuccessIsSet(true);
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        case 2:
          if (schemeField.type == TType.STRING) {
            struct.message = iprot.readString();
            Message.validateMessageField();
          } else {
            TProtocolUtil.skip(iprot, schemeField.type);
          }
          break;
        default:
          TProtocolUtil.skip(iprot, schemeField.type);
          break;
      }
      iprot.readFieldEnd();
    }
    iprot.readStructEnd();

    // Runs only after the whole struct, including any skipped fields, has been consumed.
    Message.validate();
  }

  @Override
  public final void write(TProtocol oprot, TBase tbase) throws TException {
    Message struct = (Message) tbase;
    // Called before writeStructBegin, so if it throws, nothing has been written for this struct.
    Message.validate();

    oprot.writeStructBegin(Message.STRUCT_DESC);
    oprot.writeFieldBegin(Message.SUCCESS_FIELD_DESC);
    // success is written on every call whether or not its flag is set, while message is written
    // only when non-null.
    oprot.writeBool(struct.success);
    oprot.writeFieldEnd();
    if (struct.message != null) {
      oprot.writeFieldBegin(Message.MESSAGE_FIELD_DESC);
      oprot.writeString(struct.message);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }

}
