package config

/** The settings that a client is built with. */
class ClientSettings
