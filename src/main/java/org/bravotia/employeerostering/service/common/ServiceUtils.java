/*
 * Static helpers the tenant services share for lookups, validation and writes through a JPA
 * EntityManager. Every lookup goes through findForTenant, which raises EntityNotFoundException for
 * an unknown id and IllegalArgumentException for another tenant's entity; persist and merge check
 * the tenant and validate before writing, then flush so database errors surface inside the call.
 */
package org.bravotia.employeerostering.service.common;

import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.persistence.EntityManager;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.validation.ConstraintViolation;
import javax.validation.Validator;

import io.quarkus.hibernate.orm.panache.PanacheRepository;
import org.bravotia.employeerostering.domain.common.AbstractPersistable;

/**
 * The checks every tenant-scoped service makes: the data sent and touched belongs to the tenant in the path,
 * an update carries the stored version, and the objects a service builds are valid before they are saved.
 */
public final class ServiceUtils {

    private ServiceUtils() {
    }

    public static <E extends AbstractPersistable> E findForTenant(EntityManager entityManager, Class<E> entityClass,
            Integer tenantId, Long id) {
        // EntityManager.find returns null for an unknown id; turning that into an exception means
        // callers never receive null.
        E entity = entityManager.find(entityClass, id);
        if (entity == null) {
            throw new EntityNotFoundException("No " + entityClass.getSimpleName() + " with id (" + id + ").");
        }
        checkTenant(tenantId, entity);
        return entity;
    }

    public static <E extends AbstractPersistable> Set<E> findAllForTenant(EntityManager entityManager,
            Class<E> entityClass, Integer tenantId, Collection<? extends AbstractPersistable> references) {
        // Only the ids of the references are read; two references with the same id yield the same
        // managed instance and so one set element, an empty collection gives an empty set, and one
        // missing or foreign id fails the whole call.
        return references.stream()
                .map(reference -> findForTenant(entityManager, entityClass, tenantId, reference.getId()))
                .collect(Collectors.toSet());
    }

    private static void checkTenant(Integer tenantId, AbstractPersistable persistable) {
        // Objects.equals lets a null tenant id match only another null.
        if (!Objects.equals(tenantId, persistable.getTenantId())) {
            throw new IllegalArgumentException("The " + persistable.getClass().getSimpleName() + " (" + persistable
                    + ") of tenant (" + persistable.getTenantId() + ") does not belong to tenant (" + tenantId + ").");
        }
    }

    public static void validate(Validator validator, Object object) {
        Set<ConstraintViolation<Object>> violationSet = validator.validate(object);
        if (!violationSet.isEmpty()) {
            // Violations are sorted so the same errors always give the same text, shaped as
            // 'Employee is not valid: path: message, path: message.'
            throw new IllegalArgumentException(violationSet.stream()
                    .map(violation -> violation.getPropertyPath() + ": " + violation.getMessage())
                    .sorted()
                    .collect(Collectors.joining(", ", object.getClass().getSimpleName() + " is not valid: ", ".")));
        }
    }

    public static <E extends AbstractPersistable> E persist(EntityManager entityManager, Validator validator,
            Integer tenantId, E entity) {
        checkTenant(tenantId, entity);
        validate(validator, entity);
        entityManager.persist(entity);
        entityManager.flush();
        return entity;
    }

    /**
     * Replaces the stored entity of that id with the given one, which must carry the stored version.
     */
    public static <E extends AbstractPersistable> E merge(EntityManager entityManager, Validator validator,
            Integer tenantId, Long id, E entity) {
        AbstractPersistable stored = findForTenant(entityManager, entity.getClass(), tenantId, id);
        // E.g. stored version 3 against body version 2 means the entity was saved since the client
        // read it, so the update fails instead of overwriting that change.
        if (!Objects.equals(stored.getVersion(), entity.getVersion())) {
            throw new OptimisticLockException("The " + entity.getClass().getSimpleName() + " with id (" + id
                    + ") has version (" + stored.getVersion() + "), not (" + entity.getVersion() + ").");
        }
        // The path id overrides any id in the body, so the write cannot land on another row; the
        // body's own tenant id must then match as well.
        entity.setId(id);
        checkTenant(tenantId, entity);
        validate(validator, entity);
        // merge returns the managed copy while the argument stays detached, so callers must use
        // the return value.
        E merged = entityManager.merge(entity);
        entityManager.flush();
        return merged;
    }

    public static <E extends AbstractPersistable> void delete(EntityManager entityManager, Class<E> entityClass,
            Integer tenantId, Long id) {
        entityManager.remove(findForTenant(entityManager, entityClass, tenantId, id));
    }

    /**
     * Removes each entity by itself, so that the rows of its collections go with it.
     */
    public static <E> void deleteEach(PanacheRepository<E> repository, List<E> entityList) {
        entityList.forEach(repository::delete);
        repository.flush();
    }
}
