/*
 * Holds one message with scalar ids, nested type messages, repeated member messages and two
 * repeated int lists, and converts it to and from the protocol-buffer wire format. The parsing
 * constructor reads tags until input ends, records presence in bitField0 and freezes the collected
 * lists. getSerializedSize walks the fields in field-number order and caches both the total and
 * the packed length of sealedSubclassIds. writeTo needs that packed length, so it calls
 * getSerializedSize first and then emits the same fields in the same order. isInitialized caches
 * whether nameIndex is present and every present nested message and extension is initialized.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ClassProto extends ExtendableMessageBase {
  /**
   * Raw bytes of every field the parsing constructor did not recognise; getSerializedSize counts
   * them and writeTo appends them unchanged at the very end.
   */
  public final ByteStringData unknownFields;
  public static final MessageParser schemaInfo = new MessageParser(9);
  public static final ClassProto DEFAULT_INSTANCE;
  /**
   * Presence bits: 1 flags, 2 fqNameIndex, 4 nameIndex, 8 supertype, 16 visibility, 32
   * inlineClassType, 64 kind, 128 versionRequirementTable, 256 typeTable. A field whose bit is
   * clear is neither sized nor written, whatever its value.
   */
  public int bitField0;
  /**
   * Defaults to 6 through initFields; that default is written only when parsing has set bit 1.
   */
  public int flags;
  public int fqNameIndex;
  public int nameIndex;
  public TypeProto supertype;
  /**
   * Repeated fields start as the shared immutable empty list; the parser swaps in an ArrayList on
   * the first element and wraps it unmodifiable once parsing ends.
   */
  public List constructorList;
  public TypeProto inlineClassType;
  public int visibility;
  public int kind;
  public List superTypeList;
  /**
   * Written packed under field 11, but parsing accepts both packed and unpacked forms.
   */
  public List sealedSubclassIds;
  public List functionList;
  public VersionRequirementTableProto versionRequirementTable;
  public TypeTableProto typeTable;
  /**
   * Written unpacked under field 31, one tag per entry; parsing accepts both encodings.
   */
  public List versionRequirementIds;
  /**
   * Byte length of the packed sealedSubclassIds payload, without tag or prefix. getSerializedSize
   * sets it and writeTo uses it as the length prefix, so it is -1 until the size has been
   * computed.
   */
  public int memoizedPackedSize;
  /**
   * Cached isInitialized result: -1 not yet checked, 0 false, 1 true.
   */
  public byte memoizedIsInitialized;
  /**
   * Cached total size, -1 until the first getSerializedSize call. It is never cleared, so the
   * public fields must not change once the size has been computed.
   */
  public int memoizedSize;

  @Override
  public final ProtoMessage getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each present field adds its tag, any length prefix and its value, in field-number order, so
   * the cached total matches exactly the bytes writeTo emits.
   */
  @Override
  public final int getSerializedSize() {
    int i2;
    int offset0;
    int offset1;
    int offset2;
    int offset3;
    int offset4;
    int offset5;
    int offset6;
    int offset7;
    int offset8;
    int arrayOffset;
    int unmodSize;
    int propsSize;
    i2 = this.memoizedSize;
    if (i2 != -1) {
      return i2;
    }
    offset0 = 0;
    offset1 = this.bitField0;
    offset2 = offset1 & 2;
    if (offset2 == 2) {
      // Plain assignment rather than addition, since this is the first term of the sum.
      offset0 = CodedOutput.computeInt32Size(1, this.fqNameIndex);
    }
    offset3 = 4;
    offset4 = offset1 & 4;
    if (offset4 == offset3) {
      offset0 += CodedOutput.computeInt32Size(2, this.nameIndex);
    }
    offset5 = 8;
    offset6 = offset1 & 8;
    if (offset6 == offset5) {
      offset0 += CodedOutput.computeMessageSize(3, this.supertype);
    }
    int i8 = 0;
    while (i8 < this.constructorList.size()) {
      offset0 += CodedOutput.computeMessageSize(4, (ProtoMessage)this.constructorList.get(i8));
      i8 = i8 + 1;
    }
    offset7 = 32;
    offset8 = offset1 & 32;
    if (offset8 == offset7) {
      offset0 = offset0 + CodedOutput.computeMessageSize(5, this.inlineClassType);
    }
    i2 = 0;
    while (i2 < this.functionList.size()) {
      offset0 += CodedOutput.computeMessageSize(6, (ProtoMessage)this.functionList.get(i2));
      i2++;
    }
    arrayOffset = 16;
    i2 = offset1 & 16;
    if (i2 == arrayOffset) {
      offset0 += CodedOutput.computeInt32Size(7, this.visibility);
    }
    offset6 = 64;
    i8 = offset1 & 64;
    if (i8 == offset6) {
      offset0 += CodedOutput.computeInt32Size(8, this.kind);
    }
    // Bit 1 belongs to flags, which is field 9, so it is sized here and not first, keeping the
    // field-number order that writeTo follows.
    i8 = 1;
    i2 = offset1 & i8;
    if (i2 == i8) {
      offset0 += CodedOutput.computeInt32Size(9, this.flags);
    }
    i8 = 0;
    while (i8 < this.superTypeList.size()) {
      offset0 += CodedOutput.computeMessageSize(10, (ProtoMessage)this.superTypeList.get(i8));
      i8++;
    }
    i2 = 0;
    i8 = i2;
    while (i2 < this.sealedSubclassIds.size()) {
      // Sums only the varint payloads. For ids [1, 300] that is 1 + 2 = 3 bytes; the block below
      // adds the one-byte tag 90 and a one-byte prefix for 3, giving 5.
      i8 = i8 + CodedOutput.computeInt32SizeNoTag((Integer)this.sealedSubclassIds.get(i2));
      i2++;
    }
    offset0 += i8;
    if (!this.sealedSubclassIds.isEmpty()) {
      // one byte for the packed tag plus the length prefix
      offset0 = offset0 + 1;
      offset0 = offset0 + CodedOutput.computeInt32SizeNoTag(i8);
    }
    // Stored even for an empty list, as 0, because writeTo reads it for the length prefix.
    this.memoizedPackedSize = i8;
    i8 = offset1 & 128;
    if (i8 == 128) {
      offset0 = offset0 + CodedOutput.computeMessageSize(30, this.versionRequirementTable);
    }
    i2 = 0;
    i8 = i2;
    while (i2 < this.versionRequirementIds.size()) {
      i8 = i8 + CodedOutput.computeInt32SizeNoTag((Integer)this.versionRequirementIds.get(i2));
      i2++;
    }
    offset0 += i8;
    // every entry of field 31 carries a two-byte tag
    unmodSize = this.versionRequirementIds.size() * 2;
    offset0 += unmodSize;
    unmodSize = offset1 & 256;
    if (unmodSize == 256) {
      offset0 = offset0 + CodedOutput.computeMessageSize(32, this.typeTable);
    }
    // Adds the extension fields, followed by the unrecognised bytes kept from parsing.
    propsSize = extensionsSerializedSize();
    offset0 = offset0 += propsSize;
    offset0 += unknownFields.size();
    this.memoizedSize = offset0;
    return offset0;
  }

  @Override
  public final ProtoMessageBuilder newBuilderForType() {
    return ClassProtoBuilder.create();
  }

  /**
   * Returns a new builder with this message merged into it.
   */
  @Override
  public final ProtoMessageBuilder toBuilder() {
    ClassProtoBuilder builder;
    builder = ClassProtoBuilder.create();
    builder.mergeFrom(this);
    return builder;
  }

  /**
   * Emits the fields in the same order and under the same presence tests that getSerializedSize
   * used to count them.
   */
  @Override
  public final void writeTo(CodedOutput output) {
    ExtensionWriter memExt;
    int offset0;
    int offset1;
    int offset2;
    int offset3;
    int offset4;
    int offset5;
    int offset6;
    int offset7;
    int offset8;
    int offset9;
    int i;
    int i2;
    int i3;
    int i4;
    int i5;
    int i6;
    // Called for its side effect: it fills memoizedPackedSize, which the packed length prefix
    // below depends on.
    getSerializedSize();
    memExt = newExtensionWriter();
    offset0 = this.bitField0;
    offset1 = offset0 & 2;
    if (offset1 == 2) {
      output.writeInt32(1, this.fqNameIndex);
    }
    offset2 = 4;
    offset3 = offset0 & 4;
    if (offset3 == offset2) {
      output.writeInt32(2, this.nameIndex);
    }
    offset4 = 8;
    offset5 = offset0 & 8;
    if (offset5 == offset4) {
      output.writeMessage(3, this.supertype);
    }
    int i8 = 0;
    while (i8 < this.constructorList.size()) {
      output.writeMessage(4, (ProtoMessage)this.constructorList.get(i8));
      i8 = i8 + 1;
    }
    offset6 = 32;
    offset7 = offset0 & 32;
    if (offset7 == offset6) {
      output.writeMessage(5, this.inlineClassType);
    }
    int i9 = 0;
    while (i9 < this.functionList.size()) {
      output.writeMessage(6, (ProtoMessage)this.functionList.get(i9));
      i9++;
    }
    offset8 = 16;
    i6 = offset0 & 16;
    if (i6 == offset8) {
      output.writeInt32(7, this.visibility);
    }
    offset9 = 64;
    i5 = offset0 & 64;
    if (i5 == offset9) {
      output.writeInt32(8, this.kind);
    }
    i5 = 1;
    i4 = offset0 & i5;
    if (i4 == i5) {
      output.writeInt32(9, this.flags);
    }
    i4 = 0;
    while (i4 < this.superTypeList.size()) {
      output.writeMessage(10, (ProtoMessage)this.superTypeList.get(i4));
      i4 = i4 + 1;
    }
    // For an empty list neither tag nor prefix is written, matching the size computation. The tag
    // 90 is field 11 times 8 plus wire type 2.
    if (this.sealedSubclassIds.size() > 0) {
      // packed tag of field 11
      i2 = 90;
      output.writeRawVarint32(i2);
      output.writeRawVarint32(this.memoizedPackedSize);
    }
    i2 = 0;
    i8 = i2;
    while (i8 < this.sealedSubclassIds.size()) {
      output.writeInt32NoTag((Integer)this.sealedSubclassIds.get(i8));
      i8++;
    }
    i2 = 128;
    i = offset0 & 128;
    if (i == i2) {
      output.writeMessage(30, this.versionRequirementTable);
    }
    i3 = 0;
    while (i3 < this.versionRequirementIds.size()) {
      // Each id carries its own tag, 31 times 8 plus 0 = 248, which is why the size counted two
      // tag bytes per entry.
      output.writeInt32(31, (Integer)this.versionRequirementIds.get(i3));
      i3++;
    }
    i = offset0 & 256;
    if (i == 256) {
      output.writeMessage(32, this.typeTable);
    }
    // extensions with field numbers below 19000
    i4 = 19000;
    memExt.writeUntil(i4, output);
    // Unrecognised bytes are written last, after the extensions.
    output.writeRawBytes(unknownFields);
  }

  /**
   * Returns the cached answer when one exists. Otherwise it checks nameIndex, every present nested
   * message, every element of the constructor, supertype and function lists, and the extensions.
   * The first failure caches 0 and returns false.
   */
  @Override
  public final boolean isInitialized() {
    boolean hasVal2;
    boolean initialized;
    int offset;
    int offset2;
    int offset3;
    int offset4;
    int offset5;
    int offset6;
    int offset7;
    int index;
    offset = this.memoizedIsInitialized;
    if (offset == 1) {
      return true;
    }
    if (offset == 0) {
      return false;
    }
    offset2 = this.bitField0;
    offset4 = 4;
    offset5 = offset2 & 4;
    // nameIndex (bit 4) must be present; without it control drops straight to the false at the
    // end. fqNameIndex is not checked.
    if (offset5 == offset4) {
      offset6 = 8;
      offset7 = offset2 & 8;
      if (offset7 == offset6) {
        hasVal2 = this.supertype.isInitialized();
        if (!hasVal2) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      index = 0;
      while (index < this.constructorList.size()) {
        initialized = ((ConstructorProto)this.constructorList.get(index)).isInitialized();
        if (!initialized) {
          this.memoizedIsInitialized = 0;
          return false;
        }
        index++;
      }
      hasVal2 = hasInlineClassType();
      if (hasVal2) {
        hasVal2 = this.inlineClassType.isInitialized();
        if (!hasVal2) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      index = 0;
      while (index < this.superTypeList.size()) {
        initialized = ((TypeProto)this.superTypeList.get(index)).isInitialized();
        if (!initialized) {
          this.memoizedIsInitialized = 0;
          return false;
        }
        index++;
      }
      index = 0;
      while (index < this.functionList.size()) {
        initialized = ((FunctionProto)this.functionList.get(index)).isInitialized();
        if (!initialized) {
          this.memoizedIsInitialized = 0;
          return false;
        }
        index++;
      }
      // bitField0 is reread here, but within this method it holds the same value as above.
      offset2 = this.bitField0;
      offset3 = 128;
      index = offset2 & 128;
      if (index == offset3) {
        hasVal2 = this.versionRequirementTable.isInitialized();
        if (!hasVal2) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      offset2 = this.bitField0;
      index = offset2 & 256;
      if (index == 256) {
        hasVal2 = this.typeTable.isInitialized();
        if (!hasVal2) {
          this.memoizedIsInitialized = 0;
          return false;
        }
      }
      hasVal2 = extensionsAreInitialized();
      if (!hasVal2) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }
    this.memoizedIsInitialized = 0;
    return false;
  }

  /**
   * Tests presence bit 32, which the parser sets on reading field 5.
   */
  public final boolean hasInlineClassType() {
    boolean has;
    int i;
    has = false;
    i = this.bitField0 & 32;
    if (i == 32) {
      has = true;
    }
    return has;
  }

  /**
   * Sets each field to its default value. bitField0 is left alone, so none of these defaults
   * counts as present or gets written.
   */
  public final void initFields() {
    this.flags = 6;
    this.fqNameIndex = 0;
    this.nameIndex = 0;
    this.supertype = TypeProto.DEFAULT_INSTANCE;
    this.visibility = 0;
    this.constructorList = Collections.emptyList();
    this.inlineClassType = TypeProto.DEFAULT_INSTANCE;
    this.kind = 0;
    this.superTypeList = Collections.emptyList();
    this.sealedSubclassIds = Collections.emptyList();
    this.functionList = Collections.emptyList();
    this.versionRequirementTable = VersionRequirementTableProto.DEFAULT_INSTANCE;
    this.versionRequirementIds = Collections.emptyList();
    this.typeTable = TypeTableProto.DEFAULT_INSTANCE;
  }

  /**
   * Starts with all caches at -1 and no unrecognised bytes. Fields keep their Java defaults until
   * initFields runs, as the static block does for DEFAULT_INSTANCE.
   */
  public ClassProto() {
    super();
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
    this.memoizedPackedSize = -1;
    this.unknownFields = ByteStringData.EMPTY;
  }

  /**
   * Takes the unrecognised bytes held by the builder.
   */
  public ClassProto(ExtendableBuilderBase builder) {
    super(builder);
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
    this.memoizedPackedSize = -1;
    this.unknownFields = builder.unknownFields;
  }

  static {
    // initFields runs on the shared instance after construction, giving DEFAULT_INSTANCE flags 6,
    // the empty lists and the default nested messages.
    ClassProto classProto;
    classProto = new ClassProto();
    DEFAULT_INSTANCE = classProto;
    classProto.initFields();
  }

  /**
   * Reads tags until a 0 tag or until parseUnknownField returns false. Each tag is the field
   * number times 8 plus the wire type, so 8 is field 1 as a varint and 26 is field 3 as a
   * length-delimited message.
   */
  public ClassProto(CodedInput input, ExtensionRegistry registry) {
    this.memoizedIsInitialized = -1;
    this.memoizedSize = -1;
    this.memoizedPackedSize = -1;
    try {
      // Defaults come first, so any field absent from the input keeps them.
      initFields();
      ByteStringOutput unknownFieldsOutput = new ByteStringOutput();
      // Unrecognised fields are copied through this stream and become unknownFields.
      CodedOutput output = CodedOutput.newInstance(unknownFieldsOutput, 1);
      boolean done = false;
      // Records which lists already have an ArrayList: 32 constructors, 256 supertypes, 512 sealed
      // ids, 1024 functions, 4096 version requirement ids.
      int newBuilder = 0;
      try {
        while (!done) {
          try {
            int tag = input.readTag();
            TypeTableBuilder tableBuilder = null;
            VersionRequirementTableBuilder tableBuilder30 = null;
            TypeProtoBuilder subBuilder = null;
            switch (tag) {
              case 0:
                done = true;
                break;
              case 8:
                this.bitField0 = this.bitField0 | 2;
                // A scalar that appears twice keeps its last value.
                this.fqNameIndex = input.readInt32();
                continue;
              case 16:
                this.bitField0 = this.bitField0 | 4;
                this.nameIndex = input.readInt32();
                continue;
              case 26:
                // A second copy of a message field is merged into the earlier one through a
                // builder instead of replacing it.
                if ((this.bitField0 & 8) == 8) {
                  subBuilder = TypeProto.newBuilder(this.supertype);
                }
                this.supertype = (TypeProto) input.readMessage(TypeProto.PARSER, registry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.supertype);
                  this.supertype = subBuilder.buildPartial();
                }
                this.bitField0 = this.bitField0 | 8;
                continue;
              case 34:
                if ((newBuilder & 32) != 32) {
                  // The first element replaces the shared empty list, which cannot be added to.
                  this.constructorList = new ArrayList();
                  newBuilder = newBuilder | 32;
                }
                this.constructorList.add(input.readMessage(ConstructorProto.PARSER, registry));
                continue;
              case 42:
                if ((this.bitField0 & 32) == 32) {
                  subBuilder = TypeProto.newBuilder(this.inlineClassType);
                }
                this.inlineClassType = (TypeProto) input.readMessage(TypeProto.PARSER, registry);
                if (subBuilder != null) {
                  subBuilder.mergeFrom(this.inlineClassType);
                  this.inlineClassType = subBuilder.buildPartial();
                }
                this.bitField0 = this.bitField0 | 32;
                continue;
              case 50:
                if ((newBuilder & 1024) != 1024) {
                  this.functionList = new ArrayList();
                  newBuilder = newBuilder | 1024;
                }
                this.functionList.add(input.readMessage(FunctionProto.PARSER, registry));
                continue;
              case 56:
                this.bitField0 = this.bitField0 | 16;
                this.visibility = input.readInt32();
                continue;
              case 64:
                this.bitField0 = this.bitField0 | 64;
                this.kind = input.readInt32();
                continue;
              case 72:
                this.bitField0 = this.bitField0 | 1;
                this.flags = input.readInt32();
                continue;
              case 82:
                if ((newBuilder & 256) != 256) {
                  this.superTypeList = new ArrayList();
                  newBuilder = newBuilder | 256;
                }
                this.superTypeList.add(input.readMessage(TypeProto.PARSER, registry));
                continue;
              case 88:
                if ((newBuilder & 512) != 512) {
                  this.sealedSubclassIds = new ArrayList();
                  newBuilder = newBuilder | 512;
                }
                this.sealedSubclassIds.add(Integer.valueOf(input.readInt32()));
                continue;
              case 90: {
                // Packed form: the read length becomes a limit so the loop reads varints only up
                // to it, and popLimit then restores the outer limit.
                int limit0 = input.pushLimit(input.readInt32());
                // An empty packed field allocates nothing, so the list stays the shared empty
                // list.
                if ((newBuilder & 512) != 512 && input.getBytesUntilLimit() > 0) {
                  this.sealedSubclassIds = new ArrayList();
                  newBuilder = newBuilder | 512;
                }
                while (input.getBytesUntilLimit() > 0) {
                  this.sealedSubclassIds.add(Integer.valueOf(input.readInt32()));
                }
                input.popLimit(limit0);
                continue;
              }
              // Tags 242, 248, 250 and 258 are fields 30, 31 and 32, whose tags need two varint
              // bytes.
              case 242:
                if ((this.bitField0 & 128) == 128) {
                  tableBuilder30 = VersionRequirementTableProto.newBuilder(this.versionRequirementTable);
                }
                this.versionRequirementTable = (VersionRequirementTableProto) input.readMessage(VersionRequirementTableProto.PARSER, registry);
                if (tableBuilder30 != null) {
                  tableBuilder30.mergeFrom(this.versionRequirementTable);
                  this.versionRequirementTable = tableBuilder30.buildPartial();
                }
                this.bitField0 = this.bitField0 | 128;
                continue;
              case 248:
                if ((newBuilder & 4096) != 4096) {
                  this.versionRequirementIds = new ArrayList();
                  newBuilder = newBuilder | 4096;
                }
                this.versionRequirementIds.add(Integer.valueOf(input.readInt32()));
                continue;
              case 250: {
                int tag2 = input.pushLimit(input.readInt32());
                if ((newBuilder & 4096) != 4096 && input.getBytesUntilLimit() > 0) {
                  this.versionRequirementIds = new ArrayList();
                  newBuilder = newBuilder | 4096;
                }
                while (input.getBytesUntilLimit() > 0) {
                  this.versionRequirementIds.add(Integer.valueOf(input.readInt32()));
                }
                input.popLimit(tag2);
                continue;
              }
              case 258:
                if ((this.bitField0 & 256) == 256) {
                  // Same merge rule as the other message fields, with a builder seeded from the
                  // current table.
                  tableBuilder = new TypeTableBuilder(0);
                  tableBuilder.mergeFrom(this.typeTable);
                }
                this.typeTable = (TypeTableProto) input.readMessage(TypeTableProto.PARSER, registry);
                if (tableBuilder != null) {
                  tableBuilder.mergeFrom(this.typeTable);
                  this.typeTable = tableBuilder.buildPartial();
                }
                this.bitField0 = this.bitField0 | 256;
                continue;
              default:
                // Unrecognised tags are copied to the unknown-field stream; a false result ends
                // parsing.
                if (!parseUnknownField(input, output, registry, tag)) {
                  done = true;
                }
                break;
            }
          } catch (InvalidProtocolBufferException invalidProtocolBufferException2) {
            // The partly parsed message travels with the exception as its unfinished message.
            invalidProtocolBufferException2.unfinishedMessage = this;
            throw invalidProtocolBufferException2;
          } catch (IOException iOException) {
            InvalidProtocolBufferException success = new InvalidProtocolBufferException(iOException.getMessage());
            success.unfinishedMessage = this;
            throw success;
          }
        }
      } finally {
        // Runs on success and on failure, so any list that was allocated is wrapped unmodifiable
        // before the message or the exception leaves the constructor.
        if ((newBuilder & 32) == 32) {
          this.constructorList = Collections.unmodifiableList(this.constructorList);
        }
        if ((newBuilder & 1024) == 1024) {
          this.functionList = Collections.unmodifiableList(this.functionList);
        }
        if ((newBuilder & 256) == 256) {
          this.superTypeList = Collections.unmodifiableList(this.superTypeList);
        }
        if ((newBuilder & 512) == 512) {
          this.sealedSubclassIds = Collections.unmodifiableList(this.sealedSubclassIds);
        }
        if ((newBuilder & 4096) == 4096) {
          this.versionRequirementIds = Collections.unmodifiableList(this.versionRequirementIds);
        }
        try {
          output.flush();
        } catch (IOException iOException) {
        } finally {
          // Assigned even if flushing fails, so the final field is always set.
          this.unknownFields = unknownFieldsOutput.toByteString();
        }
        this.makeExtensionsImmutable();
      }
    } catch (Throwable th) {
      // Any throwable is rethrown unchanged, without wrapping, through sneakyThrow.
      throw sneakyThrow(th);
    }
  }

  // rethrows checked exceptions without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown as is and the
    // method never returns normally.
    throw (T) thrown;
  }
}
