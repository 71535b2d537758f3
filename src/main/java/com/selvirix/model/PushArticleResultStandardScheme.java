/*
 * Encodes PushArticleResult as a tagged field list ended by STOP. read fills the object it is
 * given in place, skipping any unknown or mistyped field, then validates. write validates first
 * and emits success only when non-null.
 */
package com.selvirix.model;

import org.apache.thrift.TBase;
import org.apache.thrift.TException;
import org.apache.thrift.protocol.TField;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TProtocolUtil;
import org.apache.thrift.protocol.TType;
import org.apache.thrift.scheme.StandardScheme;

final class PushArticleResultStandardScheme extends StandardScheme {

    /**
     * Reads fields until STOP; readFieldEnd follows every field, including skipped ones.
     */
    public final void read(TProtocol protocol, TBase struct) throws TException {
        PushArticleResult pushArticleResult = (PushArticleResult) struct;
        protocol.readStructBegin();
        while (true) {
            TField schemeField = protocol.readFieldBegin();
            if (schemeField.type == TType.STOP)
                break;
            switch (schemeField.id) {
                case 0:
                    if (schemeField.type == TType.STRUCT) {
                        // A new Message is built for each occurrence, so a repeated field keeps
                        // the last value.
                        pushArticleResult.success = new Message();
                        pushArticleResult.success.read(protocol);
                        PushArticleResult.onSuccessRead();
                    } else {
                        // A field with id 0 but the wrong type is skipped, and success keeps any
                        // earlier value.
                        TProtocolUtil.skip(protocol, schemeField.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by type, so the stream stays aligned for the next
                    // field.
                    TProtocolUtil.skip(protocol, schemeField.type);
            }
            protocol.readFieldEnd();
        }
        protocol.readStructEnd();
        pushArticleResult.validate();
    }

    /**
     * A null success is left out, so an empty reply is just a STOP, and the reader then leaves
     * success null.
     */
    public final void write(TProtocol oprot, TBase struct) throws TException {
        PushArticleResult pushArticleResult = (PushArticleResult) struct;
        pushArticleResult.validate();
        oprot.writeStructBegin(PushArticleResult.structDesc);
        if (pushArticleResult.success != null) {
            oprot.writeFieldBegin(PushArticleResult.successField);
            pushArticleResult.success.write(oprot);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    PushArticleResultStandardScheme() {
    }

}
