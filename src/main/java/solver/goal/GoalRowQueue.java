/*
 * Holds the variables of a goal row in rows[0..size), each with nine strength levels, and chooses
 * among them. pickGoalRow returns the variable whose strengths, compared from level 8 down, are
 * smallest among those with a negative highest non-zero level. updateFromRow substitutes another
 * solver's row into the goal: it scales that row's variable strengths into each column entry,
 * appends new entries with addToGoal, drops entries whose levels all vanish with removeFromGoal,
 * and accumulates the constant. Each method points rowMover's b field at the variable in hand
 * before reading through it, so all calls share that field.
 */
package solver.goal;

import com.xiaomi.push.service.m0_2;

import java.util.Arrays;

import app.chucker.JobScheduler;

public final class GoalRowQueue extends RowSolverBase {
    /**
     * Only the first size slots are live; capacity starts at 128.
     */
    public SolverVariable[] rows;
    public SolverVariable[] sortBuffer;
    public int size;
    /**
     * Built with this queue twice; updateFromRow reads its d field back as this queue.
     */
    public final m0_2 rowMover;

    public GoalRowQueue(JobScheduler jobScheduler) {
        super(jobScheduler);
        this.rows = new SolverVariable[128];
        this.sortBuffer = new SolverVariable[128];
        this.size = 0;

        this.rowMover = new m0_2(this, this);
    }

    @Override
    public final SolverVariable pickGoalRow(boolean[] excluded) {
        // best stays -1 until some candidate qualifies, and null is returned if none does.
        // excluded is indexed by variable id, so it must be longer than every id in rows.
        int best = -1;
        for (int index = 0; index < this.size; index++) {
            SolverVariable candidate = this.rows[index];
            if (!excluded[candidate.id]) {
                m0_2 mover = this.rowMover;
                mover.b = candidate;
                if (best == -1) {
                    // The first pick needs a negative value at its highest non-zero level.
                    for (int level = 8; level >= 0; level--) {
                        float strength = ((SolverVariable) mover.b).strengths[level];
                        if (strength > 0.0f) {
                            break;
                        }
                        if (strength < 0.0f) {
                            best = index;
                            break;
                        }
                    }
                } else {
                    // Later picks must be smaller at the highest level where they differ.
                    SolverVariable current = this.rows[best];
                    for (int level = 8; level >= 0; level--) {
                        float currentStrength = current.strengths[level];
                        float candidateStrength = ((SolverVariable) mover.b).strengths[level];
                        // Equal levels are skipped, and a candidate equal at all nine levels keeps
                        // the earlier entry. Example: at level 8, current -1 against candidate -3
                        // picks the candidate; against 2 it keeps current.
                        if (candidateStrength == currentStrength) {
                            continue;
                        } else {
                            if (candidateStrength < currentStrength) {
                                best = index;
                            }
                            break;
                        }
                    }
                }
            }
        }
        if (best == -1) {
            return null;
        }
        return this.rows[best];
    }

    @Override
    public final void updateFromRow(SolverRow solverRow, RowSolverBase rowSolverBase, boolean flag) {
        // With no variable there is nothing to substitute, and the goal, constant included, is
        // left unchanged.
        SolverVariable variable = rowSolverBase.variable;
        if (variable == null) {
            return;
        }
        SolverColumn column = rowSolverBase.column;
        int currentSize = column.getCurrentSize();
        for (int i = 0; i < currentSize; i++) {
            SolverVariable entry = column.getVariable(i);
            float amount = column.getVariableValue(i);
            m0_2 mover = this.rowMover;
            mover.b = entry;
            boolean inGoal = entry.inGoal;
            float[] source = variable.strengths;
            boolean shouldAdd;
            if (inGoal) {
                // Accumulate into the entry; one whose values all vanish leaves the goal.
                boolean allZero = true;
                for (int level = 0; level < 9; level++) {
                    float previous = ((SolverVariable) mover.b).strengths[level];
                    float updated = (source[level] * amount) + previous;
                    // Results under 1e-4 in size snap to zero: previous 0.5 with source 1 and
                    // amount -0.49995 gives 0.00005, stored as 0.
                    if (Math.abs(updated) < 1.0E-4f) {
                        updated = 0.0f;
                    } else {
                        allZero = false;
                    }
                    ((SolverVariable) mover.b).strengths[level] = updated;
                }
                if (allZero) {
                    ((GoalRowQueue) mover.d).removeFromGoal((SolverVariable) mover.b);
                }
                shouldAdd = false;
            } else {
                // An entry not yet in the goal has its strengths overwritten with the scaled
                // source, not added to, before it is appended.
                for (int level = 0; level < 9; level++) {
                    float value = source[level];
                    if (value != 0.0f) {
                        float scaled = value * amount;
                        if (Math.abs(scaled) < 1.0E-4f) {
                            scaled = 0.0f;
                        }
                        ((SolverVariable) mover.b).strengths[level] = scaled;
                    } else {
                        ((SolverVariable) mover.b).strengths[level] = 0.0f;
                    }
                }
                shouldAdd = true;
            }
            if (shouldAdd) {
                addToGoal(entry);
            }
            // The constant grows by the other row's constant times each entry's amount, once per
            // column entry.
            this.constantValue = (rowSolverBase.constantValue * amount) + this.constantValue;
        }
        // The substituted variable leaves the goal last; if it is not in rows, nothing changes.
        removeFromGoal(variable);
    }

    public final void addToGoal(SolverVariable solverVariable) {
        // There is no duplicate check, so callers must add only variables whose inGoal is false,
        // as updateFromRow does.
        int needed = this.size + 1;
        SolverVariable[] current = this.rows;
        if (needed > current.length) {
            // When full, rows doubles and sortBuffer gets twice the new length: adding to 128
            // entries gives 256 and 512.
            SolverVariable[] grown = Arrays.copyOf(current, current.length * 2);
            this.rows = grown;
            this.sortBuffer = Arrays.copyOf(grown, grown.length * 2);
        }
        SolverVariable[] target = this.rows;
        int slot = this.size;
        target[slot] = solverVariable;
        int newSize = slot + 1;
        this.size = newSize;
        // Re-sorting runs only when the new id is below its predecessor's; every entry is copied
        // into sortBuffer, sorted with GoalRowComparator and copied back.
        if (newSize > 1 && target[newSize - 2].id > solverVariable.id) {
            int copied = 0;
            int count;
            while (true) {
                count = this.size;
                if (copied >= count) {
                    break;
                }
                this.sortBuffer[copied] = this.rows[copied];
                copied++;
            }
            Arrays.sort(this.sortBuffer, 0, count, new GoalRowComparator(0, this));
            for (int k = 0; k < this.size; k++) {
                this.rows[k] = this.sortBuffer[k];
            }
        }
        solverVariable.inGoal = true;
        solverVariable.addToRow(this);
    }

    public final void removeFromGoal(SolverVariable solverVariable) {
        // Matches by reference; later entries shift down one place in order, and an absent
        // variable leaves size and inGoal untouched.
        for (int i = 0; i < this.size; i++) {
            if (this.rows[i] == solverVariable) {
                while (i < this.size - 1) {
                    SolverVariable[] entries = this.rows;
                    int next = i + 1;
                    entries[i] = entries[next];
                    i = next;
                }
                this.size--;
                solverVariable.inGoal = false;
                return;
            }
        }
    }

    @Override
    public final String toString() {
        String str = " goal -> (" + this.constantValue + ") : ";
        for (int i = 0; i < this.size; i++) {
            SolverVariable solverVariable = this.rows[i];
            m0_2 mover = this.rowMover;
            mover.b = solverVariable;
            str = str + mover + " ";
        }
        return str;
    }

    @Override
    public final boolean isEmpty() {
        return this.size == 0;
    }
}
