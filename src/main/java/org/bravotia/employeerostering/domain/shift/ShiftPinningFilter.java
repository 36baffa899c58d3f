package org.bravotia.employeerostering.domain.shift;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.optaplanner.core.api.domain.entity.PinningFilter;

/**
 * In nondisruptive planning, pins the shifts that start before the replan time; otherwise pins the published shifts.
 */
public class ShiftPinningFilter implements PinningFilter<Roster, Shift> {

    @Override
    public boolean accept(Roster roster, Shift shift) {
        if (Boolean.TRUE.equals(roster.isNondisruptivePlanning())) {
            return shift.getStartDateTime().isBefore(roster.getNondisruptiveReplanFrom());
        }
        return !roster.getRosterState().isDraft(shift.getStartDateTime());
    }
}
