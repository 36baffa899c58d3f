/*
 * Turns any exception that escapes a REST call into a JSON error response. toResponse walks the
 * cause chain from the outer exception inward and asks statusOf about each link. The first link
 * that has a status becomes the body, through response, instead of the outer wrapper. Only when no
 * link maps is the whole chain logged and answered with 500.
 */
package org.bravotia.employeerostering;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Singleton;
import javax.persistence.EntityNotFoundException;
import javax.persistence.OptimisticLockException;
import javax.validation.ValidationException;
import javax.ws.rs.WebApplicationException;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.ext.ExceptionMapper;
import javax.ws.rs.ext.Provider;

import org.jboss.logging.Logger;

/**
 * Answers a failed call with a JSON body naming the exception; the status comes from the first exception in the
 * cause chain that has a known one, else 500.
 */
@Provider
@Singleton
public class BravoTiaExceptionHandler implements ExceptionMapper<Throwable> {

    private static final Logger LOGGER = Logger.getLogger(BravoTiaExceptionHandler.class);

    @Override
    public Response toResponse(Throwable exception) {
        // Going inward means a wrapper around an OptimisticLockException still yields 409 and
        // names the lock exception in the body. The loop ends when getCause returns null.
        for (Throwable cause = exception; cause != null; cause = cause.getCause()) {
            Integer status = statusOf(cause);
            if (status != null) {
                return response(status, cause);
            }
        }
        // Logging happens only on this path, so mapped client errors such as 400 and 404 leave no
        // log entry.
        LOGGER.error("Unexpected error.", exception);
        return response(Response.Status.INTERNAL_SERVER_ERROR.getStatusCode(), exception);
    }

    private static Integer statusOf(Throwable exception) {
        if (exception instanceof EntityNotFoundException) {
            return Response.Status.NOT_FOUND.getStatusCode();
        }
        if (exception instanceof OptimisticLockException) {
            return Response.Status.CONFLICT.getStatusCode();
        }
        if (exception instanceof IllegalArgumentException || exception instanceof IllegalStateException
                || exception instanceof ValidationException) {
            return Response.Status.BAD_REQUEST.getStatusCode();
        }
        if (exception instanceof WebApplicationException) {
            // Keeps the status the exception already carries, for example 404 from a JAX-RS
            // NotFoundException.
            return ((WebApplicationException) exception).getResponse().getStatus();
        }
        return null;
    }

    private static Response response(int status, Throwable exception) {
        // LinkedHashMap keeps exceptionClass before exceptionMessage in the JSON. The message may
        // be null.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("exceptionClass", exception.getClass().getName());
        body.put("exceptionMessage", exception.getMessage());
        return Response.status(status).type(MediaType.APPLICATION_JSON).entity(body).build();
    }
}
