/*
 * Describes a function reference by its receiver, invocation class, owner, name, arity and packed
 * flags, giving it value equality, a matching hash and a reflective string form. The constructor
 * unpacks the flags word once, so equals and hashCode compare the unpacked parts.
 */
package unnamed;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public class FunctionReference implements FunctionBase, Serializable {
    public final Object receiver;
    public final Class invocation;
    public final String owner;
    public final String name;
    public final boolean topLevel;
    public final int arity;
    public final int flags;

    public FunctionReference(int arity, int flags, Class invocation, Object receiver, String owner, String name) {
        this.receiver = receiver;
        this.invocation = invocation;
        this.owner = owner;
        this.name = name;
        // Bit 0 marks a top-level function and the remaining bits are kept shifted down; for flags
        // 5, topLevel is true and flags becomes 2.
        this.topLevel = (flags & 1) == 1;
        this.arity = arity;
        this.flags = flags >> 1;
    }

    @Override
    public final int getArity() {
        return this.arity;
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof FunctionReference)) {
            return false;
        }
        FunctionReference it = (FunctionReference) other;
        // receiver may be null, but invocation, owner and name are dereferenced directly here and
        // in hashCode.
        if (this.topLevel != it.topLevel || this.arity != it.arity || this.flags != it.flags
                || !Intrinsics.areEqual(this.receiver, it.receiver) || !this.invocation.equals(it.invocation)
                || !this.owner.equals(it.owner) || !this.name.equals(it.name)) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        Object obj = this.receiver;
        int result = (obj == null ? 0 : obj.hashCode()) * 31;
        result = Hashing.combine(Hashing.combine((this.invocation.hashCode() + result) * 31, 31, this.owner), 31, this.name);
        // topLevel contributes 1231 or 1237, the same values Boolean.hashCode uses.
        return ((((result + (this.topLevel ? 1231 : 1237)) * 31) + this.arity) * 31) + this.flags;
    }

    @Override
    public final String toString() {
        return ReflectionFactory.renderLambdaToString(this);
    }
}
