/*
 * Builds a new Roster for each cloneSolution call by creating the object, assigning it each field
 * value of the original through the paired $get$/$set$ accessors, and rebuilding the shift list
 * with a new Shift per element. cloneSolution creates an identity map and hands it to
 * cloneSolutionRun, which passes it to cloneShift for each list element. Each helper records the
 * original-to-clone pair in that map before filling fields, so one original yields one clone
 * within a run. Only the exact Roster class is accepted.
 */
package org.bravotia.employeerostering.domain.roster;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.solution.cloner.SolutionCloner;
import org.bravotia.employeerostering.domain.shift.Shift;

/**
 * Clones a {@link Roster} for the solver: the shift list and its shifts are cloned,
 * all other fields are copied by reference.
 */
public final class Roster$OptaPlanner$SolutionCloner implements SolutionCloner {

    /**
     * Each call starts a fresh map, so clones from separate calls never share instances. The cast
     * throws ClassCastException if original is neither a Roster nor null.
     */
    public Object cloneSolution(Object original) {
        // Lookups use identity rather than equals. Two distinct Shift objects that compare equal
        // still get separate clones, while one Shift object listed twice maps to a single clone.
        Map<Object, Object> createdMap = new IdentityHashMap();
        return Roster$OptaPlanner$SolutionCloner.cloneSolutionRun((Roster) original, createdMap);
    }

    private static org.bravotia.employeerostering.domain.roster.Roster cloneSolutionRun(org.bravotia.employeerostering.domain.roster.Roster original,
            Map<Object, Object> createdMap) {
        if (original == null) {
            return null;
        }
        // This method is reached only from cloneSolution with an empty map, so this lookup finds
        // nothing there. It would return an earlier clone only if a populated map were passed.
        org.bravotia.employeerostering.domain.roster.Roster clone = (org.bravotia.employeerostering.domain.roster.Roster) createdMap.
                get(original);
        if (clone != null) {
            return clone;
        }
        Class<?> originalClass = original.getClass();
        // The class must match exactly, so a subclass of Roster is rejected rather than cloned as
        // a plain Roster and losing its extra fields.
        if (!org.bravotia.employeerostering.domain.roster.Roster.class.equals(originalClass)) {
            throw new IllegalArgumentException(
                    "Failed to create clone: encountered (" + originalClass + ") which is not a known subclass of the solution class (class org.bravotia.employeerostering.domain.roster.Roster). The known subclasses are [org.bravotia.employeerostering.domain.roster.Roster].\nMaybe use DomainAccessType.REFLECTION?");
        }

        clone = new org.bravotia.employeerostering.domain.roster.Roster();
        // The clone is registered before any field is filled, so any later lookup of this original
        // in the same run returns this instance.
        createdMap.put(original, clone);
        clone.$set$optaplanner$__field$__employeeAvailabilityList(original.$get$optaplanner$__field$__employeeAvailabilityList());
        clone.$set$optaplanner$__field$__rosterState(original.$get$optaplanner$__field$__rosterState());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__version(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__version());
        clone.$set$optaplanner$__field$__spotList(original.$get$optaplanner$__field$__spotList());
        clone.$set$optaplanner$__field$__isNondisruptivePlanning(original.$get$optaplanner$__field$__isNondisruptivePlanning());
        clone.$set$optaplanner$__field$__score(original.$get$optaplanner$__field$__score());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__tenantId(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__tenantId());
        clone.$set$optaplanner$__field$__employeeList(original.$get$optaplanner$__field$__employeeList());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__id(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__id());
        clone.$set$optaplanner$__field$__nondisruptiveReplanFrom(original.$get$optaplanner$__field$__nondisruptiveReplanFrom());
        clone.$set$optaplanner$__field$__skillList(original.$get$optaplanner$__field$__skillList());
        clone.$set$optaplanner$__field$__rosterConstraintConfiguration(original.$get$optaplanner$__field$__rosterConstraintConfiguration());
        Object listClone;
        // A null shift list stays null. Otherwise the new list keeps the original order and
        // length, including null entries. For example, [s1, null, s1] becomes [c1, null, c1], with
        // one clone c1 for s1.
        List originalShiftList = (List) original.$get$optaplanner$__field$__shiftList();
        if (originalShiftList != null) {
            // Capacity is preset to the original size, avoiding regrowth while the loop appends.
            List<Object> clonedShiftList = new ArrayList(originalShiftList.size());
            for (Object item : originalShiftList) {
                org.bravotia.employeerostering.domain.shift.Shift cloneItem;
                if (item != null){
                    if (!(item instanceof Shift)) {
                        cloneItem = (Shift)item;
                    } else {
                        // Passing the shared createdMap means a shift repeated in the list is
                        // cloned only once.
                        cloneItem = Roster$OptaPlanner$SolutionCloner.cloneShift((Shift)item, createdMap);
                    }
                } else {
                    cloneItem = null;
                }
                clonedShiftList.add(cloneItem);
            }
            listClone = clonedShiftList;
        } else {
            listClone = null;
        }
        clone.$set$optaplanner$__field$__shiftList((List) listClone);
        return clone;
    }

    /**
     * Returns the existing clone when this shift was already seen in the run. Otherwise it creates
     * a Shift, registers it, and assigns each field the original's value. Those values are passed
     * as they are and never looked up in createdMap, so employee, spot and skill set are not
     * cloned here.
     */
    private static org.bravotia.employeerostering.domain.shift.Shift cloneShift(org.bravotia.employeerostering.domain.shift.Shift original, Map<Object, Object> createdMap) {
        org.bravotia.employeerostering.domain.shift.Shift clone = (org.bravotia.employeerostering.domain.shift.Shift) createdMap.
                get(original);
        if (clone != null) {
            return clone;
        }
        clone = new org.bravotia.employeerostering.domain.shift.Shift();
        // The clone is registered before its fields are filled, as in cloneSolutionRun, so
        // repeated list entries resolve to this same instance.
        createdMap.put(original, clone);
        clone.$set$optaplanner$__field$__rotationEmployee(original.$get$optaplanner$__field$__rotationEmployee());
        clone.$set$optaplanner$__field$__lengthInMinutes(original.$get$optaplanner$__field$__lengthInMinutes());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__tenantId(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__tenantId());
        clone.$set$optaplanner$__field$__pinnedByUser(original.$get$optaplanner$__field$__pinnedByUser());
        clone.$set$optaplanner$__field$__requiredSkillSet(original.$get$optaplanner$__field$__requiredSkillSet());
        clone.$set$optaplanner$__field$__endDateTime(original.$get$optaplanner$__field$__endDateTime());
        // Both employee and originalEmployee are taken from the original, so the clone starts with
        // the same assignment as the shift it copies.
        clone.$set$optaplanner$__field$__employee(original.$get$optaplanner$__field$__employee());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__id(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__id());
        ((org.bravotia.employeerostering.domain.common.AbstractPersistable) clone).$set$optaplanner$__field$__version(
                ((org.bravotia.employeerostering.domain.common.AbstractPersistable) original).$get$optaplanner$__field$__version());
        clone.$set$optaplanner$__field$__spot(original.$get$optaplanner$__field$__spot());
        clone.$set$optaplanner$__field$__startDateTime(original.$get$optaplanner$__field$__startDateTime());
        clone.$set$optaplanner$__field$__originalEmployee(original.$get$optaplanner$__field$__originalEmployee());
        return clone;
    }

}
