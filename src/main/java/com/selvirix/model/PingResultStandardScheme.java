/*
 * Decodes and encodes a PingResult through field-tagged protocols, keeping only field 0 as an I32.
 * read fills success and its set flag on the struct passed in, then runs PingResult.validate after
 * the struct end. write runs validate first and emits the field only when it is flagged as set.
 * Other fields are skipped, so the codec tolerates fields it does not know.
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
 * Field-by-field codec for standard protocols, where each field carries its id and wire type.
 */
final class PingResultStandardScheme extends StandardScheme {

    public final void read(TProtocol protocol, TBase struct) throws TException {
        PingResult pingResult = (PingResult)struct;
        protocol.readStructBegin();
        while (true) {
            TField schemeField = protocol.readFieldBegin();
            // Wire type 0 is the stop marker that ends the struct.
            if (schemeField.type == TType.STOP)
                break;
            switch (schemeField.id) {
                case 0:
                    // Type 8 is a 32-bit integer. Field 0 with any other type is skipped rather
                    // than misread, and stays unset.
                    if (schemeField.type == TType.I32) {
                        // The value and its flag are set together; setting the value alone would
                        // leave the struct reporting success as absent.
                        pingResult.success = protocol.readI32();
                        pingResult.setSuccessIsSet(true);
                    } else {
                        TProtocolUtil.skip(protocol, schemeField.type);
                    }
                    break;
                // Unknown ids are skipped so the stream stays aligned.
                default:
                    TProtocolUtil.skip(protocol, schemeField.type);
            }
            // Called for both read and skipped fields, keeping begin and end calls paired.
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        PingResult.validate();
    }

    public final void write(TProtocol protocol, TBase struct) throws TException {
        PingResult pingResult = (PingResult)struct;
        PingResult.validate();
        protocol.writeStructBegin(PingResult.STRUCT_DESC);
        // Success is written only when its set flag is on, so an unset value never reaches the
        // wire.
        if (pingResult.isSuccessSet()) {
            protocol.writeFieldBegin(PingResult.SUCCESS_FIELD_DESC);
            protocol.writeI32(pingResult.success);
            protocol.writeFieldEnd();
        }
        // The stop field ends the struct, even when no field was written, so the reader's loop can
        // finish.
        protocol.writeFieldStop();
        protocol.writeStructEnd();
    }

    PingResultStandardScheme() {
    }

}
