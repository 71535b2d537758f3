/*
 * Reads and writes FindArgs as a field-tagged struct, the form used by Thrift's standard
 * protocols.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class FindArgsStandardScheme extends StandardScheme
{
  FindArgsStandardScheme()
  {
  }

  public final void read( TProtocol iprot, TBase struct)
    throws TException
  {
    FindArgs findArgs = (FindArgs)struct;
    iprot.readStructBegin();
    // Consumes field headers until the STOP marker. A field with id 1 but the wrong wire type, or
    // a field with any other id, is skipped so that unknown data does not break parsing.
    while (true)
    {
      TField schemeField = iprot.readFieldBegin();
      if (schemeField.type == TType.STOP) {
        break;
      }
      switch (schemeField.id)
      {
      case 1:
        if (schemeField.type == TType.STRUCT) {
          findArgs.query = new Query();
          findArgs.query.read(iprot);
          FindArgs.onQueryRead();
        } else {
          TProtocolUtil.skip(iprot, schemeField.type);
        }
        break;
      default:
        TProtocolUtil.skip(iprot, schemeField.type);
      }

      iprot.readFieldEnd();
    }

    iprot.readStructEnd();

    // Validation runs only after the whole struct has been consumed.
    findArgs.validate();
  }

  public final void write( TProtocol oprot, TBase struct)
    throws TException
  {
    FindArgs findArgs = (FindArgs)struct;
    findArgs.validate();

    oprot.writeStructBegin(FindArgs.STRUCT_DESC);
    // An unset query writes no field at all, only the stop marker, so a reader leaves query null.
    if (findArgs.query != null) {
      oprot.writeFieldBegin(FindArgs.QUERY_FIELD_DESC);
      findArgs.query.write(oprot);
      oprot.writeFieldEnd();
    }
    oprot.writeFieldStop();
    oprot.writeStructEnd();
  }
}
