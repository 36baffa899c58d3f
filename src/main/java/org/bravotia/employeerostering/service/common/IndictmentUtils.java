/*
 * Builds shift views that carry a per-shift score breakdown. getIndictmentMap explains the score
 * of a whole roster once, and getShiftViewWithIndictment looks each shift up in that map, so one
 * explanation serves every shift of the roster instead of rescoring per shift.
 */
package org.bravotia.employeerostering.service.common;

import java.time.ZoneId;
import java.util.Map;
import java.util.TreeMap;

import javax.enterprise.context.ApplicationScoped;
import javax.inject.Inject;

import org.bravotia.employeerostering.domain.roster.Roster;
import org.bravotia.employeerostering.domain.shift.Shift;
import org.bravotia.employeerostering.domain.shift.view.ShiftView;
import org.optaplanner.core.api.score.ScoreManager;
import org.optaplanner.core.api.score.buildin.hardmediumsoftlong.HardMediumSoftLongScore;
import org.optaplanner.core.api.score.constraint.ConstraintMatch;
import org.optaplanner.core.api.score.constraint.Indictment;

/**
 * Turns shifts into shift views with their indictments: the score of the constraint matches each shift is in.
 */
@ApplicationScoped
public class IndictmentUtils {

    private final ScoreManager<Roster, HardMediumSoftLongScore> scoreManager;

    @Inject
    public IndictmentUtils(ScoreManager<Roster, HardMediumSoftLongScore> scoreManager) {
        this.scoreManager = scoreManager;
    }

    public Map<Object, Indictment<HardMediumSoftLongScore>> getIndictmentMap(Roster roster) {
        return scoreManager.explainScore(roster).getIndictmentMap();
    }

    public ShiftView getShiftViewWithIndictment(ZoneId timeZone, Shift shift,
            Map<Object, Indictment<HardMediumSoftLongScore>> indictmentMap) {
        ShiftView shiftView = new ShiftView(timeZone, shift);
        Indictment<HardMediumSoftLongScore> indictment = indictmentMap.get(shift);
        // A TreeMap keeps the breakdown sorted by constraint name.
        Map<String, HardMediumSoftLongScore> constraintNameToScoreMap = new TreeMap<>();
        // A shift that takes part in no constraint match has no entry in the map; it gets a zero
        // score and an empty breakdown instead of null.
        if (indictment == null) {
            shiftView.setIndictmentScore(HardMediumSoftLongScore.ZERO);
        } else {
            shiftView.setIndictmentScore(indictment.getScore());
            for (ConstraintMatch<HardMediumSoftLongScore> constraintMatch : indictment.getConstraintMatchSet()) {
                // Matches of the same constraint are summed under its name, e.g. two matches
                // scoring -1hard and -2hard give one entry of -3hard.
                constraintNameToScoreMap.merge(constraintMatch.getConstraintName(), constraintMatch.getScore(),
                        HardMediumSoftLongScore::add);
            }
        }
        shiftView.setConstraintNameToScoreMap(constraintNameToScoreMap);
        return shiftView;
    }
}
