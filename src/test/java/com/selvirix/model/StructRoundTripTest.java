package com.selvirix.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.thrift.TBase;
import org.apache.thrift.TFieldIdEnum;
import org.apache.thrift.meta_data.EnumMetaData;
import org.apache.thrift.meta_data.FieldMetaData;
import org.apache.thrift.meta_data.FieldValueMetaData;
import org.apache.thrift.meta_data.ListMetaData;
import org.apache.thrift.meta_data.StructMetaData;
import org.apache.thrift.protocol.TBinaryProtocol;
import org.apache.thrift.protocol.TProtocol;
import org.apache.thrift.protocol.TTupleProtocol;
import org.apache.thrift.transport.TMemoryBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.Parameterized;
import org.junit.runners.Parameterized.Parameters;

/**
 * Every struct of the package, with each field set to a value of its own, writes and
 * reads back equal, every field still set, through the binary protocol (standard scheme) and the
 * tuple protocol.
 */
@RunWith(Parameterized.class)
public class StructRoundTripTest {

	@Parameters(name = "{0}")
	public static Collection<Object[]> structs() {
		return Arrays.asList(new Object[][] {{Article.class}, {FindArgs.class}, {HotWordsArgs.class},
				{HotWordsResult.class}, {Message.class}, {PingArgs.class}, {PingResult.class},
				{PushArticleArgs.class}, {PushArticleResult.class}, {Query.class}, {SearchResult.class},
				{WordSuggestArgs.class}, {WordSuggestResult.class}});
	}

	private final Class<? extends TBase> type;

	public StructRoundTripTest(Class<? extends TBase> type) {
		this.type = type;
	}

	@Test
	public void writesAndReadsBackEqual() throws Exception {
		TBase sent = filled(type);
		for (boolean tuple : new boolean[] {false, true}) {
			TMemoryBuffer buffer = new TMemoryBuffer(256);
			TProtocol protocol = tuple ? new TTupleProtocol(buffer) : new TBinaryProtocol(buffer);
			sent.write(protocol);
			TBase received = type.newInstance();
			received.read(protocol);
			String where = type.getSimpleName() + (tuple ? " tuple" : " binary");
			assertEquals(where, sent, received);
			for (Object field : FieldMetaData.getStructMetaDataMap(type).keySet()) {
				assertTrue(where + " " + field, received.isSet((TFieldIdEnum) field));
			}
			assertEquals(where + " left bytes unread", 0, buffer.read(new byte[1], 0, 1));
		}
	}

	/** A struct whose every field holds a value derived from its field id, so no two fields agree. */
	private static TBase filled(Class<? extends TBase> type) throws Exception {
		TBase struct = type.newInstance();
		Map<TFieldIdEnum, FieldMetaData> fields = (Map) FieldMetaData.getStructMetaDataMap(type);
		for (Map.Entry<TFieldIdEnum, FieldMetaData> field : fields.entrySet()) {
			struct.setFieldValue(field.getKey(), value(field.getValue().valueMetaData, field.getKey().getThriftFieldId()));
			assertTrue(type.getSimpleName() + "." + field.getKey(), struct.isSet(field.getKey()));
		}
		return struct;
	}

	private static Object value(FieldValueMetaData meta, int id) throws Exception {
		switch (meta.type) {
		case 2: return Boolean.TRUE;
		case 3: return Byte.valueOf((byte) (10 + id));
		case 4: return Double.valueOf(id + 0.25);
		case 8: return Integer.valueOf(1000 + id);
		case 11: return "v" + id + "\u4f5c\u6587";
		case 12: return filled(((StructMetaData) meta).structClass);
		case 13:
			Map<String, Integer> map = new HashMap<>();
			map.put("a" + id, id);
			map.put("\u70ed\u8bcd", 7);
			return map;
		case 15: return Arrays.asList(value(((ListMetaData) meta).elemMetaData, id), value(((ListMetaData) meta).elemMetaData, id));
		case 16: return ((EnumMetaData) meta).enumClass.getEnumConstants()[id % 4];
		default: throw new AssertionError("no value for type " + meta.type);
		}
	}
}
