package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.optaplanner.core.api.domain.common.DomainAccessType;
import org.optaplanner.core.config.score.director.ScoreDirectorFactoryConfig;
import org.optaplanner.core.config.solver.SolverConfig;
import org.optaplanner.core.config.solver.SolverManagerConfig;
import org.optaplanner.quarkus.OptaPlannerRecorder;
import org.optaplanner.quarkus.gizmo.OptaPlannerDroolsInitializer$Implementation;
import org.bravotia.employeerostering.domain.common.AbstractPersistable$OptaPlanner$MemberAccessor$Field$id;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$employeeAvailabilityList;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$employeeList;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$rosterConstraintConfiguration;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$rosterState;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$score;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$shiftList;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$skillList;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$spotList;
import org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$SolutionCloner;
import org.bravotia.employeerostering.domain.shift.Shift$OptaPlanner$MemberAccessor$Field$employee;
import org.bravotia.employeerostering.domain.shift.Shift$OptaPlanner$MemberAccessor$Field$pinnedByUser;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$assignEveryShift;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$breakBetweenNonConsecutiveShiftsAtLeast10Hours;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumDailyMinutes;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumMonthlyMinutes;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumWeeklyMinutes;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumYearlyMinutes;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$desiredTimeSlot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noMoreThan2ConsecutiveShifts;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noOverlappingShifts;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notOriginalEmployee;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notRotationEmployee;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$requiredSkill;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$unavailableTimeSlot;
import org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$undesiredTimeSlot;
import org.bravotia.employeerostering.domain.tenant.Tenant$OptaPlanner$MemberAccessor$Field$id;

public class OptaPlannerProcessor$recordAndRegisterBeans_212114307 implements StartupTask {

    @Override
    public void deploy(StartupContext startupContext) {
        //io.quarkus.deployment.steps.OptaPlannerProcessor.recordAndRegisterBeans()
        startupContext.setCurrentBuildStepName("OptaPlannerProcessor.recordAndRegisterBeans");
        Object[] slots = new Object[13];
        deploy_0(startupContext, slots);
    }

    public void deploy_0(StartupContext startupContext, Object[] slots) {
        try {
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notOriginalEmployee notOriginalEmployeeAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notOriginalEmployee();
            startupContext.putValue("proxykey82", new RuntimeValue(notOriginalEmployeeAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$desiredTimeSlot desiredTimeSlotAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$desiredTimeSlot();
            startupContext.putValue("proxykey83", new RuntimeValue(desiredTimeSlotAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$shiftList shiftListAccessor = new Roster$OptaPlanner$MemberAccessor$Field$shiftList();
            startupContext.putValue("proxykey84", new RuntimeValue(shiftListAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumWeeklyMinutes contractMaximumWeeklyMinutesAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumWeeklyMinutes();
            startupContext.putValue("proxykey85", new RuntimeValue(contractMaximumWeeklyMinutesAccessor));
            Shift$OptaPlanner$MemberAccessor$Field$pinnedByUser pinnedByUserAccessor = new Shift$OptaPlanner$MemberAccessor$Field$pinnedByUser();
            startupContext.putValue("proxykey86", new RuntimeValue(pinnedByUserAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$unavailableTimeSlot unavailableTimeSlotAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$unavailableTimeSlot();
            startupContext.putValue("proxykey87", new RuntimeValue(unavailableTimeSlotAccessor));
            Tenant$OptaPlanner$MemberAccessor$Field$id tenantIdAccessor = new Tenant$OptaPlanner$MemberAccessor$Field$id();
            startupContext.putValue("proxykey88", new RuntimeValue(tenantIdAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$score scoreAccessor = new Roster$OptaPlanner$MemberAccessor$Field$score();
            startupContext.putValue("proxykey89", new RuntimeValue(scoreAccessor));
            AbstractPersistable$OptaPlanner$MemberAccessor$Field$id persistableIdAccessor = new AbstractPersistable$OptaPlanner$MemberAccessor$Field$id();
            startupContext.putValue("proxykey90", new RuntimeValue(persistableIdAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$rosterState rosterStateAccessor = new Roster$OptaPlanner$MemberAccessor$Field$rosterState();
            startupContext.putValue("proxykey91", new RuntimeValue(rosterStateAccessor));
            Shift$OptaPlanner$MemberAccessor$Field$employee employeeAccessor = new Shift$OptaPlanner$MemberAccessor$Field$employee();
            startupContext.putValue("proxykey92", new RuntimeValue(employeeAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noOverlappingShifts noOverlappingShiftsAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noOverlappingShifts();
            startupContext.putValue("proxykey93", new RuntimeValue(noOverlappingShiftsAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$undesiredTimeSlot undesiredTimeSlotAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$undesiredTimeSlot();
            startupContext.putValue("proxykey94", new RuntimeValue(undesiredTimeSlotAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notRotationEmployee notRotationEmployeeAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notRotationEmployee();
            startupContext.putValue("proxykey95", new RuntimeValue(notRotationEmployeeAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$requiredSkill requiredSkillAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$requiredSkill();
            startupContext.putValue("proxykey96", new RuntimeValue(requiredSkillAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$breakBetweenNonConsecutiveShiftsAtLeast10Hours breakBetweenShiftsAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$breakBetweenNonConsecutiveShiftsAtLeast10Hours();
            startupContext.putValue("proxykey97", new RuntimeValue(breakBetweenShiftsAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$rosterConstraintConfiguration rosterConstraintConfigurationAccessor = new Roster$OptaPlanner$MemberAccessor$Field$rosterConstraintConfiguration();
            startupContext.putValue("proxykey98", new RuntimeValue(rosterConstraintConfigurationAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$skillList skillListAccessor = new Roster$OptaPlanner$MemberAccessor$Field$skillList();
            startupContext.putValue("proxykey99", new RuntimeValue(skillListAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$employeeList employeeListAccessor = new Roster$OptaPlanner$MemberAccessor$Field$employeeList();
            startupContext.putValue("proxykey100", new RuntimeValue(employeeListAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$employeeAvailabilityList employeeAvailabilityListAccessor = new Roster$OptaPlanner$MemberAccessor$Field$employeeAvailabilityList();
            startupContext.putValue("proxykey101", new RuntimeValue(employeeAvailabilityListAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumDailyMinutes contractMaximumDailyMinutesAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumDailyMinutes();
            startupContext.putValue("proxykey102", new RuntimeValue(contractMaximumDailyMinutesAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noMoreThan2ConsecutiveShifts noMoreThan2ConsecutiveShiftsAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noMoreThan2ConsecutiveShifts();
            startupContext.putValue("proxykey103", new RuntimeValue(noMoreThan2ConsecutiveShiftsAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumMonthlyMinutes contractMaximumMonthlyMinutesAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumMonthlyMinutes();
            startupContext.putValue("proxykey104", new RuntimeValue(contractMaximumMonthlyMinutesAccessor));
            Roster$OptaPlanner$MemberAccessor$Field$spotList spotListAccessor = new Roster$OptaPlanner$MemberAccessor$Field$spotList();
            startupContext.putValue("proxykey105", new RuntimeValue(spotListAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$assignEveryShift assignEveryShiftAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$assignEveryShift();
            startupContext.putValue("proxykey106", new RuntimeValue(assignEveryShiftAccessor));
            RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumYearlyMinutes contractMaximumYearlyMinutesAccessor = new RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumYearlyMinutes();
            startupContext.putValue("proxykey107", new RuntimeValue(contractMaximumYearlyMinutesAccessor));
            Roster$OptaPlanner$SolutionCloner solutionCloner = new Roster$OptaPlanner$SolutionCloner();
            startupContext.putValue("proxykey108", new RuntimeValue(solutionCloner));
            OptaPlannerDroolsInitializer$Implementation droolsInitializer = new OptaPlannerDroolsInitializer$Implementation();
            startupContext.putValue("proxykey109", new RuntimeValue(droolsInitializer));
            slots[5] = new SolverConfig();
            slots[1] = new ScoreDirectorFactoryConfig();
            Object scoreDirectorFactoryConfigSlot = slots[1];
            Class constraintProviderClass = Class.forName("org.bravotia.employeerostering.service.solver.EmployeeRosteringConstraintProvider", true, Thread.currentThread().getContextClassLoader());
            ScoreDirectorFactoryConfig scoreDirectorFactoryConfig = (ScoreDirectorFactoryConfig) scoreDirectorFactoryConfigSlot;
            scoreDirectorFactoryConfig.setConstraintProviderClass(constraintProviderClass);
            scoreDirectorFactoryConfigSlot = scoreDirectorFactoryConfig;
            slots[2] = scoreDirectorFactoryConfigSlot;
            slots[3] = new ArrayList<Object>(1);
            Object entityClassList = slots[3];
            Class shiftClass = Class.forName("org.bravotia.employeerostering.domain.shift.Shift", true, Thread.currentThread().getContextClassLoader());
            ((Collection<Object>) entityClassList).add(shiftClass);
            slots[4] = entityClassList;
            Object solverConfigSlot = slots[5];
            Class rosterClass = Class.forName("org.bravotia.employeerostering.domain.roster.Roster", true, Thread.currentThread().getContextClassLoader());
            SolverConfig solverConfig = (SolverConfig) solverConfigSlot;
            solverConfig.setSolutionClass(rosterClass);
            DomainAccessType domainAccessType = DomainAccessType.valueOf("GIZMO");
            solverConfig.setDomainAccessType(domainAccessType);
            Object scoreDirectorFactoryConfigValue = slots[2];
            solverConfig.setScoreDirectorFactoryConfig((ScoreDirectorFactoryConfig) scoreDirectorFactoryConfigValue);
            Object entityClassListValue = slots[4];
            solverConfig.setEntityClassList((List<Class<?>>) entityClassListValue);
            solverConfigSlot = solverConfig;
            slots[6] = solverConfigSlot;
            slots[7] = new HashMap<Object, Object>();
            Object memberAccessorMap = slots[7];
            Object notOriginalEmployeeValue = startupContext.getValue("proxykey82");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notOriginalEmployee", notOriginalEmployeeValue);
            Object desiredTimeSlotValue = startupContext.getValue("proxykey83");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$desiredTimeSlot", desiredTimeSlotValue);
            Object shiftListValue = startupContext.getValue("proxykey84");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$shiftList", shiftListValue);
            Object contractMaximumWeeklyMinutesValue = startupContext.getValue("proxykey85");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumWeeklyMinutes", contractMaximumWeeklyMinutesValue);
            Object pinnedByUserValue = startupContext.getValue("proxykey86");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.shift.Shift$OptaPlanner$MemberAccessor$Field$pinnedByUser", pinnedByUserValue);
            Object unavailableTimeSlotValue = startupContext.getValue("proxykey87");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$unavailableTimeSlot", unavailableTimeSlotValue);
            Object tenantIdValue = startupContext.getValue("proxykey88");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.Tenant$OptaPlanner$MemberAccessor$Field$id", tenantIdValue);
            Object scoreValue = startupContext.getValue("proxykey89");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$score", scoreValue);
            Object persistableIdValue = startupContext.getValue("proxykey90");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.common.AbstractPersistable$OptaPlanner$MemberAccessor$Field$id", persistableIdValue);
            Object rosterStateValue = startupContext.getValue("proxykey91");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$rosterState", rosterStateValue);
            Object employeeValue = startupContext.getValue("proxykey92");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.shift.Shift$OptaPlanner$MemberAccessor$Field$employee", employeeValue);
            Object noOverlappingShiftsValue = startupContext.getValue("proxykey93");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noOverlappingShifts", noOverlappingShiftsValue);
            Object undesiredTimeSlotValue = startupContext.getValue("proxykey94");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$undesiredTimeSlot", undesiredTimeSlotValue);
            Object notRotationEmployeeValue = startupContext.getValue("proxykey95");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$notRotationEmployee", notRotationEmployeeValue);
            Object requiredSkillValue = startupContext.getValue("proxykey96");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$requiredSkill", requiredSkillValue);
            Object breakBetweenShiftsValue = startupContext.getValue("proxykey97");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$breakBetweenNonConsecutiveShiftsAtLeast10Hours", breakBetweenShiftsValue);
            Object rosterConstraintConfigurationValue = startupContext.getValue("proxykey98");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$rosterConstraintConfiguration", rosterConstraintConfigurationValue);
            Object skillListValue = startupContext.getValue("proxykey99");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$skillList", skillListValue);
            Object employeeListValue = startupContext.getValue("proxykey100");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$employeeList", employeeListValue);
            Object employeeAvailabilityListValue = startupContext.getValue("proxykey101");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$employeeAvailabilityList", employeeAvailabilityListValue);
            Object contractMaximumDailyMinutesValue = startupContext.getValue("proxykey102");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumDailyMinutes", contractMaximumDailyMinutesValue);
            Object noMoreThan2ConsecutiveShiftsValue = startupContext.getValue("proxykey103");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$noMoreThan2ConsecutiveShifts", noMoreThan2ConsecutiveShiftsValue);
            Object contractMaximumMonthlyMinutesValue = startupContext.getValue("proxykey104");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumMonthlyMinutes", contractMaximumMonthlyMinutesValue);
            Object spotListValue = startupContext.getValue("proxykey105");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$MemberAccessor$Field$spotList", spotListValue);
            Object assignEveryShiftValue = startupContext.getValue("proxykey106");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$assignEveryShift", assignEveryShiftValue);
            Object contractMaximumYearlyMinutesValue = startupContext.getValue("proxykey107");
            ((Map<Object, Object>) memberAccessorMap).put("org.bravotia.employeerostering.domain.tenant.RosterConstraintConfiguration$OptaPlanner$MemberAccessor$Field$contractMaximumYearlyMinutes", contractMaximumYearlyMinutesValue);
            slots[8] = memberAccessorMap;
            slots[9] = new HashMap<Object, Object>();
            Object solutionClonerMap = slots[9];
            Object solutionClonerValue = startupContext.getValue("proxykey108");
            ((Map<Object, Object>) solutionClonerMap).put("org.bravotia.employeerostering.domain.roster.Roster$OptaPlanner$SolutionCloner", solutionClonerValue);
            slots[10] = solutionClonerMap;
            slots[0] = new OptaPlannerRecorder();
            Object solverConfigValue = slots[6];
            Object memberAccessorMapValue = slots[8];
            Object solutionClonerMapValue = slots[10];
            Object droolsInitializerValue = startupContext.getValue("proxykey109");
            OptaPlannerRecorder recorder = (OptaPlannerRecorder) slots[0];
            Object solverConfigSupplier = recorder.solverConfigSupplier((SolverConfig) solverConfigValue, (Map) memberAccessorMapValue, (Map) solutionClonerMapValue, (RuntimeValue) droolsInitializerValue);
            startupContext.putValue("proxykey111", solverConfigSupplier);
            slots[11] = new SolverManagerConfig();
            slots[12] = slots[11];
            Object solverManagerConfigValue = slots[12];
            SolverManagerConfig solverManagerConfig = (SolverManagerConfig) solverManagerConfigValue;
            Object solverManagerConfigSupplier = ((OptaPlannerRecorder) slots[0]).solverManagerConfig(solverManagerConfig);
            startupContext.putValue("proxykey112", solverManagerConfigSupplier);
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
