package org.bravotia.employeerostering.standalone;

import java.io.IOException;

import javax.inject.Inject;
import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.annotation.WebFilter;
import javax.servlet.http.HttpServletRequest;

import org.eclipse.microprofile.config.inject.ConfigProperty;

/**
 * Forwards a GET for a path that is neither under {@code /rest/} nor an existing static resource to the index page,
 * so that the web page's own routes load it.
 */
@WebFilter(urlPatterns = "/*")
public class WebConfig implements Filter {

    private final String indexPage;

    @Inject
    public WebConfig(@ConfigProperty(name = "bravotia.web.index-page", defaultValue = "/index.html") String indexPage) {
        this.indexPage = indexPage;
    }

    @Override
    public void doFilter(ServletRequest request, ServletResponse response, FilterChain chain)
            throws IOException, ServletException {
        HttpServletRequest httpRequest = (HttpServletRequest) request;
        String path = httpRequest.getRequestURI().substring(httpRequest.getContextPath().length());
        if (httpRequest.getMethod().equals("GET") && !path.startsWith("/rest/")
                && request.getServletContext().getResource(path) == null) {
            request.getRequestDispatcher(indexPage).forward(request, response);
        } else {
            chain.doFilter(request, response);
        }
    }
}
