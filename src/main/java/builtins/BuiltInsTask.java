/*
 * Runs one of several tasks on an owner object, with the task chosen by kind when invoke is
 * called. Kind 0 installs a module on a k_2 once. Kind 1 returns k4.q.l applied to an empty list,
 * the owner's e() and the s0_2.c attributes. Kind 2 merges two name lookups on an md.t_2 scope.
 * Any other kind maps each element of an x_2 through w_2.b_4. extra holds the new module for kind
 * 0 and the j1_2 argument for the default kind.
 */
package builtins;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import builtins.k_2;

import compiler.descriptors.w_2;

import md.g0_2;
import md.x_2;

import uc.a_2;

import ye.j1_2;
import ye.s0_2;
import ye.y0_2;

public final class BuiltInsTask implements a_2 {
    public final int kind;
    public final Object extra;
    public final Object owner;

    public BuiltInsTask(Object owner, int kind, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    /**
     * Serves invoke for kind 2 and for every kind not handled directly there.
     */
    public final Collection collectValues() {
        switch (this.kind) {
            case 2:
                md.t_2 scope = (md.t_2) this.owner;
                HashSet hashSet = new HashSet();
                // Names come from scope.e.j, and both scope.b and scope.c are applied to each
                // name. Their collections are merged into one HashSet, so an item returned by both
                // lookups appears once.
                Iterator it = ((Set) scope.e.j.invoke()).iterator();
                while (it.hasNext()) {
                    he.f_2 name = (he.f_2) it.next();
                    // A null name, or a null result from either lookup, calls t_2.h with its own
                    // code (5, 7 or 3) and then throws; throw null raises a NullPointerException.
                    if (name == null) {
                        md.t_2.h(5);
                        throw null;
                    }
                    Collection collection = (Collection) scope.b.invoke(name);
                    if (collection != null) {
                        hashSet.addAll(collection);
                        Collection collection2 = (Collection) scope.c.invoke(name);
                        if (collection2 != null) {
                            hashSet.addAll(collection2);
                        } else {
                            md.t_2.h(3);
                            throw null;
                        }
                    } else {
                        md.t_2.h(7);
                        throw null;
                    }
                }
                return hashSet;
            default:
                ff.f_2 result = new ff.f_2();
                // The result holds one entry per element of owner.k(), in that iteration order,
                // each mapped with extra cast to j1_2.
                Iterator it2 = ((x_2) this.owner).k().iterator();
                while (it2.hasNext()) {
                    result.add(((w_2) it2.next()).b_4((j1_2) this.extra));
                }
                return result;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                k_2 builtIns = (k_2) this.owner;
                g0_2 currentModule = builtIns.a;
                Object newModule = this.extra;
                // The built-ins module may only be set once
                if (currentModule != null) {
                    String message = "Built-ins module is already set: " + builtIns.a + " (attempting to reset to " + (g0_2) newModule
                            + ")";
                    throw new AssertionError(message);
                }
                // Only reached when no module was set before; null is returned because this task
                // yields no value.
                builtIns.a = (g0_2) newModule;
                return null;
            }
            case 1: {
                s0_2 attributes = s0_2.c;
                y0_2 typeConstructor = ((md.k_2) this.owner).e();
                List list = Collections.emptyList();
                // md.i_2 is given code 0 and this task, then wrapped in re.k_2 together with the
                // shared storage manager xe.p_2.e.
                md.i_2 scopeFactory = new md.i_2(0, this);
                xe.b_2 storageManager = xe.p_2.e;
                return k4.q.l(list, new re.k_2(storageManager, scopeFactory), attributes, typeConstructor, false);
            }
            case 2:
                return collectValues();
            // Kinds other than 0, 1 and 2 also end in collectValues, which handles them through
            // its default branch.
            default:
                return collectValues();
        }
    }
}
