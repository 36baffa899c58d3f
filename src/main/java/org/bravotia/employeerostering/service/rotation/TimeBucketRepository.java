/*
 * Gives the application one bean for loading and storing TimeBucket entities through the query and
 * persist methods Panache repositories inherit.
 */
package org.bravotia.employeerostering.service.rotation;

import javax.enterprise.context.ApplicationScoped;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.rotation.TimeBucket;

@ApplicationScoped
public class TimeBucketRepository implements PanacheRepository<TimeBucket> {
}
