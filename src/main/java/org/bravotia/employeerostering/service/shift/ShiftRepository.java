/*
 * Gives the application one bean for loading and storing Shift entities through Panache's
 * inherited repository methods.
 */
package org.bravotia.employeerostering.service.shift;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.shift.Shift;

@ApplicationScoped
public class ShiftRepository implements PanacheRepository<Shift> {
}
